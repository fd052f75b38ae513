/*
 * Stand-in for the platform's topology-database API: the lookup of a managed object by name. The
 * product hands in its implementation (OpManagerServerUtil.getAPI("TopoAPI")).
 */
package com.adventnet.nms.topodb;

public interface TopoAPI
{
    Object getByName(String name) throws Exception;
}
