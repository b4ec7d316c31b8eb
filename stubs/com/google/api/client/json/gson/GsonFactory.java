// Stand-in for google-http-client-gson's GsonFactory: the stand-in Drive parses no JSON.
package com.google.api.client.json.gson;

public class GsonFactory {
}
