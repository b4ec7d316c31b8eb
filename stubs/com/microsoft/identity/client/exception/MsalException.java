// Stand-in for MSAL's MsalException: the local stand-in never fails, so it is never thrown.
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {
}
