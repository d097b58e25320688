/*
 * Runs the whole launcher path for the link and delete commands: each test writes a data file,
 * plays scripted user acts as standard input, then checks the printed dialog state and the file as
 * saved. The run helper sets _output, so a test reads it only after calling run.
 */
package com.ds.lcajprjmgmt.lcajprjmgmtcmds;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

// Each job as the host runs it: the launcher opens the command's dialog on a data file and plays the user's acts.
public class TaskLinksTest
{
	/**
	 * The selected project P1 with four tasks and no links between them.
	 */
	private static final String PROJECT = "selected=P1\nP1=Project\nP1.Tasks=T1,T2,T3,T4\nT1=Task\nT2=Task\nT3=Task\nT4=Task\n";
	/**
	 * Adds to PROJECT successors T2 (FS 0) and T3 (SS 2) of T1, each with its link data, and T4 as
	 * child of T1.
	 */
	private static final String LINKED = PROJECT + "T1.SuccessorTasks=T2,T3\nT1.SuccessorTasks.T2=FS 0\nT1.SuccessorTasks.T3=SS 2\nT1.ChildTasks=T4\n";

	private String _output;

	// Runs the command on the data with the acts as standard input; gives the data file as saved.
	private String run(String command, String data, String acts) throws Exception
	{
		Path file = Files.createTempFile("tasks", ".properties");
		Files.writeString(file, data);
		// Keeps the real streams so that the finally block puts them back even when main throws.
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try
		{
			System.setIn(new ByteArrayInputStream(acts.getBytes()));
			// Autoflush, so every line the launcher prints is already in the buffer when main
			// returns.
			System.setOut(new PrintStream(output, true));
			Launcher.main(new String[] { command, file.toString() });
		}
		finally
		{
			System.setIn(in);
			System.setOut(out);
		}
		_output = output.toString();
		// The launcher saves keys in sorted order, which the multi-line assertions below rely on.
		return Files.readString(file);
	}

	@Test
	public void linkTasksLinksThePickedTasksWithTypeAndLag() throws Exception
	{
		String data = run("prjLinkTasks", PROJECT, "_table1 T1\n_table2 T2 T3\n_taskLinkTypes Start to Start\n_lagTime 2\nOK\n");
		assertTrue(_output.contains("_table2: (Task) *T2 *T3 T4\n"));
		assertTrue(_output.contains("== closed"));
		// Start to Start with lag 2 is expected on each link as the data "SS 2".
		assertTrue(data.contains("T1.SuccessorTasks=T2,T3\nT1.SuccessorTasks.T2=SS 2\nT1.SuccessorTasks.T3=SS 2\n"));
	}

	@Test
	public void linkTasksWithParentLinkMakesChildTasks() throws Exception
	{
		String data = run("prjLinkTasks", PROJECT, "_table1 T1\n_table2 T2 T3\n_taskLinkTypes Parent Link\n_lagTime 0\nOK\n");
		assertTrue(data.contains("T1.ChildTasks=T2,T3\n"));
		assertFalse(data.contains("SuccessorTasks"));
	}

	@Test
	public void linkTasksRefusesALagTimeThatIsNoNumber() throws Exception
	{
		String data = run("prjLinkTasks", PROJECT, "_table1 T1\n_table2 T2\n_lagTime two\nOK\n");
		assertTrue(_output.contains("Lag Time Error: The lag time must be a whole number."));
		// The refused lag keeps the dialog open, so OK does not close it and input runs out.
		assertTrue(_output.contains("== input ended"));
		assertFalse(data.contains("T1.SuccessorTasks"));
	}

	@Test
	public void deleteTaskLinksRemovesPickedSuccessorsAndChildren() throws Exception
	{
		String data = run("prjDeleteTaskLinks", LINKED, "_table T1\n_table2 T2 T4\nOK\n");
		assertTrue(_output.contains("_table2: (Task) *T2 T3 *T4\n"));
		assertTrue(_output.contains("== closed"));
		// After unlinking, the sorted keys run T1.SuccessorTasks, then its T3 data, then T2, with
		// T2's data gone.
		assertTrue(data.contains("T1.SuccessorTasks=T3\nT1.SuccessorTasks.T3=SS 2\nT2=Task"));
		assertFalse(data.contains("T1.ChildTasks"));
	}

	@Test
	public void deleteTaskLinksWithNoRowPickedRemovesNothing() throws Exception
	{
		String data = run("prjDeleteTaskLinks", LINKED, "_table T1\nOK\n");
		assertTrue(_output.contains("No Selection"));
		// The links stay unchanged; ChildTasks sorts before SuccessorTasks.
		assertTrue(data.contains("T1.ChildTasks=T4\nT1.SuccessorTasks=T2,T3\n"));
	}
}
