// Stand-in for google-http-client's NetHttpTransport: the stand-in Drive makes no HTTP calls.
package com.google.api.client.http.javanet;

public class NetHttpTransport {
}
