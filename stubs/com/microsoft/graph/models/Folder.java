// Stand-in for the Microsoft Graph SDK's Folder: marks a DriveItem as a folder.
package com.microsoft.graph.models;

public class Folder {
}
