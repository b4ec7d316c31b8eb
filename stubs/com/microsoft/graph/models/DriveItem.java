// Stand-in for the Microsoft Graph SDK's DriveItem: a OneDrive file or folder; its id is its path under the local onedrive/ folder.
package com.microsoft.graph.models;

public class DriveItem {
    public String id;
    public String name;
    public Folder folder;
}
