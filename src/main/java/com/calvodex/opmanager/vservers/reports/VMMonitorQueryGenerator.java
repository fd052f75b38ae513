/*
 * Produces SQL text for the VMware host and VM pages; it runs nothing itself and callers execute
 * the strings. A TimeObject goes through literal(TimeObject), which keeps only its start time, so
 * each time-bounded query selects rows at or after that start with no upper bound. The single
 * instance holds no state, so its methods may be called in any order.
 */
package com.calvodex.opmanager.vservers.reports;

import java.sql.Timestamp;

import com.adventnet.me.opmanager.server.availability.TimeObject;

/**
 * Builds the SQL of the VMware pages. Ids and names are put in as literals with their quotes
 * doubled; time periods pick the rows polled within them.
 */
public class VMMonitorQueryGenerator
{
    private static VMMonitorQueryGenerator generator = null;

    /**
     * Created lazily under the class lock, so concurrent first calls still share one instance.
     */
    public static synchronized VMMonitorQueryGenerator getInstance()
    {
        if (generator == null)
        {
            generator = new VMMonitorQueryGenerator();
        }
        return generator;
    }

    /**
     * VM data sits in the same ENTITY_ID-keyed tables as host data, so the VM variants only pass
     * the VM id through.
     */
    public String getVMDataStoreDetails(TimeObject t, String vmId)
    {
        return getDataStoreDetails(t, vmId);
    }

    public String getVMNWAdapterDetails(TimeObject t, String vmId)
    {
        return getNetworkAdapterDetails(t, vmId);
    }

    public String getDataStoreDetails(TimeObject t, String entityId)
    {
        return "select NAME, TYPE, CAPACITY_MB, FREE_MB, LAST_UPDATED_TIME from VIDataStore where ENTITY_ID=" + literal(entityId) + " and LAST_UPDATED_TIME>=" + literal(t) + " order by NAME";
    }

    public String getNetworkAdapterDetails(TimeObject t, String entityId)
    {
        return "select NAME, MACADDRESS, SPEED_MB, RX_KBPS, TX_KBPS, COLLECTIONTIME from VINetworkAdapter where ENTITY_ID=" + literal(entityId) + " and COLLECTIONTIME>=" + literal(t) + " order by NAME";
    }

    public String getStorageAdapterDetails(TimeObject t, String vHostId)
    {
        return "select NAME, MODEL, VHOSTHBA_TYPE, VHOSTHBA_STATUS, COLLECTIONTIME from VHostHBA where ENTITY_ID=" + literal(vHostId) + " and COLLECTIONTIME>=" + literal(t) + " order by NAME";
    }

    /**
     * One row: the host's VMs in all (TOTAL), powered on, off and suspended.
     */
    public String getVMStatusSummaryQry(String vHostId)
    {
        // count(*) counts every VM of the host while each sum counts one POWER_STATE code, so a VM
        // with another code adds to TOTAL only: states 1, 1, 0, 3 give 4, 2, 1, 0. For a host with
        // no VMs the sums are SQL NULL, not zero.
        return "select count(*) as TOTAL, sum(case when POWER_STATE=1 then 1 else 0 end) as POWEREDON, sum(case when POWER_STATE=0 then 1 else 0 end) as POWEREDOFF,"
                + " sum(case when POWER_STATE=2 then 1 else 0 end) as SUSPENDED from VMProperties where VHOST_ID=" + literal(vHostId);
    }

    public String getResourceAllocationDetails(TimeObject t, String vHostId)
    {
        // The inner join keeps only VMs that have a VResSharingRules row; the left join keeps VMs
        // without a ManagedObject, whose DISPLAYNAME then falls back to VM_NAME.
        return "select VMProperties.VM_ID, VM_NAME, VMProperties.NAME, coalesce(ManagedObject.DISPLAYNAME, VM_NAME) as DISPLAYNAME, CPU_RESERVATIONMHZ, CPU_LIMITMHZ,"
                + " MEM_RESERVATIONMB, MEM_LIMITMB, POWER_STATE, OSTYPE, CPU_SHARE_VALUE, MEM_SHARE_VALUE from VMProperties join VResSharingRules on VResSharingRules.ENTITY_ID=VMProperties.VM_ID"
                + " left join ManagedObject on ManagedObject.NAME=VMProperties.NAME where VHOST_ID=" + literal(vHostId) + " order by VM_NAME";
    }

    /**
     * The host's VMs with their latest CPU (MHz) and memory (%) usage polled within t.
     */
    public String getVirtualMachinesDetails(TimeObject t, String vHostId)
    {
        // Both latest() subqueries and the COLLECTIONTIME subquery run per VM row; a VM with no
        // stats since the start gets NULL in all three.
        return "select VMProperties.VM_ID, VM_NAME, VMProperties.NAME, VMProperties.IPADDRESS as VMPROP_IP, PARENTKEY, coalesce(ManagedObject.DISPLAYNAME, VM_NAME) as DISPLAYNAME,"
                + " ManagedObject.IPADDRESS as TOBJ_IP, VHostProperties.NAME as VHOST_NAME, VHOST_DNS_NAME, OSTYPE, VMSTATUS, ManagedObject.STATUS as MOSTATUS, POWER_STATE as VM_POWERSTATE,"
                + " STATUSCHANGETIME, VMTOOLS_VERSION, MARKED_FOR_DELETE, HOSTMEM_MB, " + latest("CPU_USAGEMHZ", t) + " as CPU_USAGEMHZ, " + latest("MEM_USAGE", t) + " as MEM_USAGEPERC,"
                + " (select max(COLLECTIONTIME) from VIStatsData where ENTITY_ID=VMProperties.VM_ID and COLLECTIONTIME>=" + literal(t) + ") as COLLECTIONTIME"
                + " from VMProperties join VHostProperties on VHostProperties.VHOST_ID=VMProperties.VHOST_ID left join ManagedObject on ManagedObject.NAME=VMProperties.NAME"
                + " where VMProperties.VHOST_ID=" + literal(vHostId) + " order by VM_NAME";
    }

    public String getNextPollTimeQry(String vhostDnsName)
    {
        // Filtering out a null NEXTPOLLTIME makes an unscheduled host give no row at all instead
        // of a row holding NULL.
        return "select NEXTPOLLTIME as TIMEVAL from VHostProperties where VHOST_DNS_NAME=" + literal(vhostDnsName) + " and NEXTPOLLTIME is not null";
    }

    private String latest(String attribute, TimeObject t)
    {
        // attribute is inserted without quote doubling; only the two constant names above are
        // passed. The descending order with limit 1 picks the newest value since the start.
        return "cast((select VAL from VIStatsData where ENTITY_ID=VMProperties.VM_ID and ATTRIBUTE='" + attribute + "' and COLLECTIONTIME>=" + literal(t) + " order by COLLECTIONTIME desc limit 1) as integer)";
    }

    private String literal(TimeObject t)
    {
        // Timestamp.toString gives the yyyy-mm-dd hh:mm:ss.fffffffff form, which is then quoted
        // like any other string.
        return literal(new Timestamp(t.startTime.getTime()).toString());
    }

    private String literal(String value)
    {
        // Doubling quotes keeps the value inside one SQL string, so a'b becomes 'a''b'. A null
        // value becomes the quoted text null, not SQL NULL.
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
