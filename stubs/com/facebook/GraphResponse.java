package com.facebook;

/** Stand-in for the Facebook SDK's Graph API response; the project reads nothing of it. */
public class GraphResponse {
}
