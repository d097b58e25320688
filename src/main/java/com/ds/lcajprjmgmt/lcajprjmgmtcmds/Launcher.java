package com.ds.lcajprjmgmt.lcajprjmgmtcmds;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Does the host's part for one command: Launcher <command name> <data file>.
 * Opens the command's dialog on the data's selected object, prints it, then reads the user's acts from
 * standard input, one a line: "<widget field> <value>" (row keys apart by spaces, a combo item, a text), "OK" or "Cancel".
 * When the dialog closes or input ends, saves the data file and prints every task's links.
 */
public class Launcher
{
	public static void main(String[] args) throws Exception
	{
		CATSession session = new CATSession();
		// args[0] is the command name and args[1] the data file; both are required.
		session._selectedObject = ENOVDataObject.load(args[1]);
		session._logonToken = System.getProperty("user.name");

		// "prjLinkTasks" loads
		// com.ds.lcajprjmgmt.lcajprjmgmtcmds.command.prjlinktasks.ProjectAction, which needs a
		// public no-argument constructor.
		LCABaseCommand command = (LCABaseCommand) Class.forName(Launcher.class.getPackageName() + ".command."
				+ args[0].toLowerCase() + ".ProjectAction").getConstructor().newInstance();
		command.setName(args[0]);
		command.execute(session);

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		// If execute opens no dialog, no acts are read and the data is saved as loaded.
		while (session._dialog != null)
		{
			System.out.println(session._dialog);
			if ((line = in.readLine()) == null)
				break;
			// The limit of 2 keeps later spaces in the value, so "_table2 T2 T3" picks two keys
			// and "Start to Start" stays one combo item.
			String[] act = line.trim().split(" ", 2);
			// A bare OK or Cancel goes to the widget named "_dialogBox".
			if (act[0].matches("OK|Cancel"))
				act = new String[] { "_dialogBox", act[0] };
			CATDialog widget = session._dialog.getWidget(act[0]);
			if (null == widget)
				System.out.println("No widget " + act[0]);
			else
				widget.act(act.length > 1 ? act[1] : "");
		}
		System.out.println(session._dialog == null ? "== closed" : "== input ended");

		// Saved whether the dialog closed or input ended.
		ENOVDataObject.save();
		for (ENOVIDataObject task : session._selectedObject.getRelatedObjects("Tasks"))
		{
			// The cast is needed because getLinkData is not on the interface.
			ENOVDataObject links = (ENOVDataObject) task;
			StringBuilder text = new StringBuilder(task.getObjectUUID() + ": successors");
			for (ENOVIDataObject successor : task.getRelatedObjects("SuccessorTasks"))
				text.append(" ").append(successor.getObjectUUID()).append(" (").append(links.getLinkData("SuccessorTasks", successor.getObjectUUID())).append(")");
			text.append("; children");
			for (ENOVIDataObject child : task.getRelatedObjects("ChildTasks"))
				text.append(" ").append(child.getObjectUUID());
			System.out.println(text);
		}
	}
}
