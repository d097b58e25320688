/*
 * Command that, when executed, stacks the single-object dialog named "prjDeleteTaskLinks" in the
 * given session, passing false.
 */
package com.ds.lcajprjmgmt.lcajprjmgmtcmds.command.prjdeletetasklinks;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

public class ProjectAction extends LCABaseCommand{
	
	public void execute(CATSession catsession){
		this.stackSingleObjectDialog(catsession, "prjDeleteTaskLinks", false);  
	}
}
