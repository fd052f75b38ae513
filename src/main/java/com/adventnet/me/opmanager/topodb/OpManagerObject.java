package com.adventnet.me.opmanager.topodb;

/**
 * A managed object of the topology: a device of ManagedObject.
 */
public class OpManagerObject
{
    private String displayName;

    private String category;

    public OpManagerObject(String displayName, String category)
    {
        this.displayName = displayName;
        this.category = category;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public String getCategory()
    {
        return category;
    }
}
