/* Stand-in for the platform's query layer: comparison constants (only EQUAL is used). */
package com.adventnet.ds.query;

public interface QueryConstants {
	int EQUAL = 0;
}
