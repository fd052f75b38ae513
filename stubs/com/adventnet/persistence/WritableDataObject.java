/* Stand-in for the platform's persistence layer: a DataObject built by the caller for DataAccess.add. */
package com.adventnet.persistence;

public class WritableDataObject extends DataObject {
	public WritableDataObject() {
	}
}
