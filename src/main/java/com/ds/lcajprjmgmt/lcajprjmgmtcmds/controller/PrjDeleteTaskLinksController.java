/*
 * Drives a two-table dialog for removing links between tasks. OnCreate disables OK, then
 * initRelObjects fills the first, single-selection table with the objects reached from the current
 * data object through the "Tasks" relationship. OnRowSelect takes the task chosen there and fills
 * the second, multi-selection table with its successor tasks followed by its child tasks. OnOK
 * needs a selection in both tables; it runs a "DeleteTaskLinkCmd" client command on the chosen
 * task with the second table's picks as the detach list, then reports the outcome. The models
 * _model and _model2 carry state between these handlers, so OnOK can only succeed after a row
 * select has built _model2.
 */
package com.ds.lcajprjmgmt.lcajprjmgmtcmds.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.CATWebPartFrame;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebRelationships;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCASingleObjectDialogController;
import com.dassault_systemes.pprnblcabase.model.ENOVDataTableModel;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

public class PrjDeleteTaskLinksController extends LCASingleObjectDialogController {
	
	/**
	 * Trace category passed to every WSTraceMgr.startMethod call in this class.
	 */
	private static final String TRACE_NAME = "LCAJPrjMgmt.LCAJPrjMgmtCmds.PrjDeleteTaskLinksController";
	
	/**
	 * Relationship read from the current data object to fill the first table; both table models
	 * also use it to look up their display type.
	 */
	private String _selectedRelation = "Tasks";

	/**
	 * Set by initRelObjects to the "Tasks" related objects, then overwritten by OnRowSelect with
	 * the selected task's successors followed by its children.
	 */
	protected ENOVIDataObject[] _relObjs;
	
	/**
	 * Copy of the combined successor and child list built in OnRowSelect; it backs _model2.
	 */
	protected ENOVIDataObject[] _requiredRelObjs;
	
    /**
     * Model of the first table, built in initRelObjects; OnOK and OnRowSelect throw if it is still
     * null.
     */
    protected ENOVDataTableModel _model;
    
    /**
     * Model of the second table, built only in OnRowSelect, so OnOK fails until a row in the first
     * table has been selected.
     */
    protected ENOVDataTableModel _model2;
    
    public CATWebPartFrame _borderRelObjects;
    
    public CATTable _table;
    
    public CATWebPartFrame _borderRelObjects2;
    
    public CATTable _table2;
    
    /**
     * None of these widget fields are assigned in this class; OnCreate throws if _dialogBox is
     * null when it runs.
     */
    public CATDialogBox _dialogBox;
	
	public PrjDeleteTaskLinksController() { 

		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,"PrjDeleteTaskLinksController::PrjDeleteTaskLinksController");
		
		trace.endMethod();
	}
	
    public void OnOK(CATDialog dialog, CATNotification notification, Object obj)
    {
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,"PrjDeleteTaskLinksController::OnOK");
		
		// Stays false on any exception, on the no-selection return, or when the command cannot be
		// created; the finally block then shows a failure status.
		boolean bStatus = false;
		
        try
        {
			if (null == this._model)
				throw new Exception("_model is null!");

			if (null == this._model2)
				throw new Exception("_model2 is null!");
			

			
			// Get rows selected
			String[] selectedKeys = this._table.getSelectedKeys();
			String[] selectedKeys2 = this._table2.getSelectedKeys();  


			// Check selected rows
			if ((selectedKeys == null) || (selectedKeys.length == 0) || (selectedKeys2 == null) || (selectedKeys2.length == 0)) {
				trace.println("No rows selected before performing command");
				showNoSelectionMessage(false);
				return;
			}
			else
			{
				trace.println("The number of selected rows1= "+  selectedKeys.length);

				trace.println("The number of selected rows2= "+ selectedKeys2.length);  
			}
			

			/// Get selected objects from keys
			ENOVIDataObject[] selectedObjects = new ENOVIDataObject[selectedKeys.length];  
			
			if (null == selectedObjects)
				throw new Exception("selectedObjects is null!");
			
			// Keys map back to data objects through the same model that filled the table.
			for (int i=0; i < selectedKeys.length; i++) {
				selectedObjects[i] = this._model.getKeyObject(selectedKeys[i]);
			}

	        ENOVIDataObject[] selectedObjects2 = new ENOVIDataObject[selectedKeys2.length];
	        
			if (null == selectedObjects2)
				throw new Exception("selectedObjects2 is null!");
			
	        for(int i=0; i<selectedKeys2.length; i++)
	        {
	        	selectedObjects2[i] = this._model2.getKeyObject(selectedKeys2[i]);
	        }
			
			// The command is created with this session's logon token; if creation returns null,
			// nothing runs and bStatus stays false.
			ENOVIClientCommand enoviclientcommand = ENOVCommandFactory.createClientCommand("DeleteTaskLinkCmd", this.getLogonToken() );
			if(null != enoviclientcommand){
				// Only the first selected object is sent; the first table allows single selection,
				// so there is at most one.
				enoviclientcommand.setParameter("object", selectedObjects[0]);
				enoviclientcommand.setParameter("DetachList", selectedObjects2);
				// The relationship is always "SuccessorTasks", including for detach-list entries
				// taken from the child-task part of the second table.
				enoviclientcommand.setParameter("relationship", "SuccessorTasks");
				bStatus = enoviclientcommand.execute();
				// The command's messages are pushed to the session whether execute succeeded or
				// not.
				MessageStack.pushMessages(enoviclientcommand,this._session);
				trace.println("DeleteTaskLinkCmd ok = "+bStatus);
			}

        } catch(Exception ex)
        {
            // Exceptions are logged and not rethrown; the status is still shown in finally.
            trace.printError(ex);
        } finally
        {
            showStatusMessage(bStatus);

			trace.endMethod();
        }
    }


	public void OnCancel(CATDialog dialog, CATNotification notification, Object obj)
	{
		// Delegates to the base class's lowercase onCancel.
		super.onCancel(dialog, notification, obj);
	}
    
    public void OnCreate(CATDialog dialog, CATNotification notification, Object obj)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,"PrjDeleteTaskLinksController::onCreate");		

		try {
			// The base setup runs first; the steps below read _dataObj and _lcaCmdObject, which
			// this class never assigns.
			super.onCreate(dialog, notification, obj);
			if (null == this._dialogBox)
				throw new Exception("_dialogBox is null!");
			// OK starts disabled. initRelObjects enables it only when the relationship yields
			// objects, so it stays disabled if initRelObjects fails before that point.
			this._dialogBox.setOKEnable(false);		
			initRelObjects(dialog);
			// The title comes from a resource key built from the command name. For example, a
			// command named X reads "CommandButton.X.Title" and falls back to "Delete Task Links".
			String strTitle = getStringValue("CommandButton." + super._lcaCmdObject.getName() + ".Title", "Delete Task Links");
			this._dialogBox.setOKTitle(strTitle);			
		} catch(Exception ex) {
			trace.printError(ex);
		} finally {
			trace.endMethod();
		}

    }

    protected void initRelObjects(CATDialog dialog)
	{
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,"PrjDeleteTaskLinksController::initRelObjects");

		try {

			if (null == this._dataObj)
				throw new Exception("_dataObj is null!");
			if (null == this._dataObj.getWebType())
				throw new Exception("getWebType is null!");

            // May be null or empty; the model is still built with this array, and OK stays
            // disabled.
            this._relObjs = this._dataObj.getRelatedObjects(this._selectedRelation);
            this._dialogBox.setOKEnable(this._relObjs != null && this._relObjs.length > 0);

			ENOVWebRelationships enovwebrelationships = this._dataObj.getWebType().getRels();
			if (null == enovwebrelationships)
				throw new Exception("rels is null!");
			
			// The display type is the relationship's own display type, else the type of the first
			// related object, else null.
			String displayType = enovwebrelationships.getDisplayType(this._selectedRelation);
			if (displayType == null && this._relObjs != null && this._relObjs.length > 0)
				displayType = this._relObjs[0].getObjectType();
			this._model = new ENOVDataTableModel(
													this._dialog, 
													displayType, 													
													this._relObjs, LCAJDialogUtils.getLogonToken(this._session));

			if (null == this._table)
				throw new Exception("_table is null!");			
			this._table.setKeyModel(this._model);
			// Single selection means OnRowSelect and OnOK each work on one task.
			this._table.setMultipleSelection(false);
		} catch(Exception ex) {
			trace.printError(ex);
		} finally {
			trace.endMethod();
		}
	}
    
    public void OnDocumentChanged(CATDialog dialog, CATNotification notification, Object obj)
    {
}

    
    public void OnRowSelect(CATDialog dialog, CATNotification notification, Object obj)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,"PrjDeleteTaskLinksController::OnRowSelect");
		
        ENOVIDataObject[] succTasks;
        ENOVIDataObject[] ChildTasks;
		try {
	        if (null == this._table)
				throw new Exception("_table is null!");
			if (null == this._model)
				throw new Exception("_model is null!");
			if (null == this._table2)
				throw new Exception("_table2 is null!");
	        
			// Only the first table's selection is read here; the second table's current contents
			// are replaced below.
			String[] selectedKeys = this._table.getSelectedKeys();
	        
			if ((selectedKeys == null) || (selectedKeys.length == 0)) {
				trace.println("No rows selected before performing command");
				showNoSelectionMessage(false);
				return;
			}

			ENOVIDataObject[] selectedObjects = new ENOVIDataObject[selectedKeys.length];  
			if (null == selectedObjects)
				throw new Exception("selectedObjects is null!");

	        for(int i=0; i<selectedKeys.length; i++)
	        {
	        	selectedObjects[i] = this._model.getKeyObject(selectedKeys[i]);
	        }

	        // Either lookup returning null throws before _relObjs, the second table and _model2
	        // are changed, so they keep their previous contents.
	        succTasks = selectedObjects[0].getRelatedObjects("SuccessorTasks");
			if (null == succTasks)
				throw new Exception("succTasks is null!");
			ChildTasks = selectedObjects[0].getRelatedObjects("ChildTasks");
			if (null == ChildTasks)
				throw new Exception("ChildTasks is null!");
			
			// Successor tasks followed by child tasks
			_relObjs = new ENOVIDataObject[succTasks.length + ChildTasks.length];
			if (null == _relObjs)
				throw new Exception("_relObjs is null!");
			
			System.arraycopy(succTasks, 0, _relObjs, 0, succTasks.length);
			System.arraycopy(ChildTasks, 0, _relObjs, succTasks.length, ChildTasks.length);
			
			int count = _relObjs.length;
			// The element-by-element copy makes _requiredRelObjs a separate array that holds the
			// same objects as _relObjs.
			_requiredRelObjs = new ENOVIDataObject[count];
			if (null == _requiredRelObjs)
				throw new Exception("_requiredRelObjs is null!");
			for(int i=0; i<count; i++)
			{
				_requiredRelObjs[i] = _relObjs[i];
			}
			
			
            // OK is enabled only if the selected task has at least one successor or child.
            this._dialogBox.setOKEnable(this._requiredRelObjs != null && this._requiredRelObjs.length > 0);

			ENOVWebRelationships enovwebrelationships = this._dataObj.getWebType().getRels();
			
			if (null == enovwebrelationships)
				throw new Exception("rels is null");
			
			// The display type is looked up under the "Tasks" relationship name, not
			// "SuccessorTasks" or "ChildTasks". It falls back to the first listed object's type
			// when that object is non-null.
			String displayType = enovwebrelationships.getDisplayType(this._selectedRelation);
			if (displayType == null && _requiredRelObjs.length > 0 && null != _requiredRelObjs[0])
				displayType = this._requiredRelObjs[0].getObjectType();
			
			
			this._model2 = new ENOVDataTableModel(
						this._dialog, 
						displayType, 
						_requiredRelObjs,LCAJDialogUtils.getLogonToken(this._session));

			this._table2.setKeyModel(this._model2);
			// Multiple selection lets OnOK detach several linked tasks in one command.
			this._table2.setMultipleSelection(true);

		} catch(Exception ex) {
			trace.printError(ex);
		} finally {
			trace.endMethod();
		}
    }  
}
