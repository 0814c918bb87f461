package prirato.gui;

import org.junit.Test;

import prirato.JobTest;

/** The rtdstation mode, which this package refuses on Linux (a JVM of its own). */
public class RtdStationWindowTest extends JobTest {

	@Test
	public void rtdstationIsRefusedOnLinux() throws Exception {
		RtdNodeWindowTest.refusedOnLinux("rtdstation");
	}
}
