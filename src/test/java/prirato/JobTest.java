package prirato;

import org.junit.After;
import org.junit.Before;

/** A test of a job: the machine's files that the program writes are put back after it. */
public abstract class JobTest {

	protected Start start;

	@Before
	public void setUp() throws Exception {
		start = new Start();
	}

	@After
	public void tearDown() throws Exception {
		start.restore();
	}
}
