/*
 * Dialog controller that links one task of the current object to other tasks reached through the
 * same "Tasks" relation. On create, the first table is filled with the related tasks in single
 * selection. Selecting a row there rebuilds the second, multi-select table with every other
 * related task. On OK, the link type's combo index is mapped to a constraint code and the lag time
 * text is checked as an integer. A CreateTaskLinkCmd then runs with the first-table object, the
 * second-table objects and the relationship "SuccessorTasks". OK needs both _model and _model2, so
 * a row must be picked in the first table before OK can run the command.
 */
package com.ds.lcajprjmgmt.lcajprjmgmtcmds.controller;

import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.catjdialog.CATWebPartFrame;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebRelationships;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCASingleObjectDialogController;
import com.dassault_systemes.pprnblcabase.model.ENOVDataTableModel;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

public class PrjLinkTasksController extends LCASingleObjectDialogController 
{
	/**
	 * Category name under which every handler's trace entries are recorded.
	 */
	private static final String TRACE_NAME = "LCAJPrjMgmt.LCAJPrjMgmtCmds.PrjLinkTasksController";

	/**
	 * Relation read from the current object to fill the first table and, on each row selection, to
	 * rebuild the second one.
	 */
	private String _selectedRelation = "Tasks";
	/**
	 * Display label of the chosen link type; the command itself receives the code derived from the
	 * combo index in OnOK.
	 */
	private String _selectedLinkType = "FS";
	/**
	 * Lag time kept as text; OnOK sends it to the command only after it parses as an int.
	 */
	private String _specifiedLagTime = "0";

	/**
	 * Objects related through _selectedRelation; re-read from _dataObj on every row selection.
	 */
	protected ENOVIDataObject[] _relObjs;
	/**
	 * _relObjs without the task picked in the first table; backs the second table.
	 */
	protected ENOVIDataObject[] _requiredRelObjs;
	protected ENOVDataTableModel _model;
	protected ENOVDataTableModel _model2;

	/**
	 * Dialog widgets used by the handlers; each handler checks the ones it needs for null and logs
	 * an error instead of acting.
	 */
	public CATDialogBox _dialogBox;
	public CATComboBox _taskLinkTypes;
	public CATTextField _lagTime;
	public CATWebPartFrame _borderRelObjects;
	public CATTable _table1;
	public CATWebPartFrame _borderRelObjects2;
	public CATTable _table2;

	public PrjLinkTasksController() 
	{
		WSTrace wst = WSTraceMgr.startMethod( TRACE_NAME, "PrjLinkTasksController::PrjLinkTasksController" );
		wst.endMethod();
	}

	/**
	 * Forwards to the base class handler, whose name is spelled with a lower-case "on".
	 */
	public void OnCancel(CATDialog target, CATNotification info, Object clientData) 
	{
		super.onCancel(target, info, clientData);
	}

	public void OnCreate(CATDialog target, CATNotification info, Object clientData) 
	{
		WSTrace wst = WSTraceMgr.startMethod( TRACE_NAME, "PrjLinkTasksController::onCreate" );
		try
		{
			super.onCreate(target, info, clientData);

			if (null == _dialogBox)
				throw new Exception("_dialogBox is null!");

			// Disabled first, so if initRelObjects throws before reaching its own enable check, OK
			// stays off.
			_dialogBox.setOKEnable(false);
			initRelObjects(target);

			// Localized label under key "LinkTasksTitle", falling back to "Link Tasks" when no
			// resource is found.
			String strTitle = JdgResourceManager.getStringValue(_session,LCAJDialogUtils.getXMLDlgName(_dialog), "LinkTasksTitle", "Link Tasks"); 
			_dialogBox.setOKTitle(strTitle);
		}
		catch ( Exception ex )
		{
			wst.printError( ex );
		}
		finally
		{
			wst.endMethod();
		}
	}

	protected void initRelObjects(CATDialog target) 
	{
		WSTrace wst = WSTraceMgr.startMethod( TRACE_NAME, "PrjLinkTasksController::initRelObjects" );

		try
		{

			if (null == _dataObj)
				throw new Exception("_dataObj is null!");

			if (null == _dataObj.getWebType())
				throw new Exception("getWebType is null!");

			_relObjs = _dataObj.getRelatedObjects(_selectedRelation);
			// A null or empty array of related tasks leaves OK disabled.
			_dialogBox.setOKEnable(_relObjs != null && _relObjs.length > 0);
			ENOVWebRelationships rels = _dataObj.getWebType().getRels();

			if (null == rels)
				throw new Exception("rels is null!");

			// The column layout comes from the relationship's display type, or from the first
			// related object's type when the relationship gives none.
			String objectType = rels.getDisplayType(_selectedRelation);

			if (objectType == null && (null != _relObjs && _relObjs.length > 0))
			{
				objectType = _relObjs[0].getObjectType();
			}


			_model = new ENOVDataTableModel(_dialog, objectType, _relObjs,LCAJDialogUtils.getLogonToken(_session));

			if (null == _table1)
				throw new Exception("_table1 is null!");

			_table1.setKeyModel(_model);
			// Single selection, because OnOK and OnRowSelect use only the first selected key.
			_table1.setMultipleSelection(false);

		}
		catch ( Exception ex )
		{
			wst.printError( ex );
		}
		finally
		{
			wst.endMethod();
		}
	}

	public void OnDocumentChanged(CATDialog target, CATNotification info, Object clientData) 
	{
		WSTrace wst = WSTraceMgr.startMethod( TRACE_NAME, "PrjLinkTasksController::OnDocumentChanged" );

		try
		{
			if (null == _taskLinkTypes)
				throw new Exception("_taskLinkTypes is null!");

			// Localized labels whose order must match the code array in OnOK, because OK maps the
			// selection by index, not by label.
			String linkTypes[] = { JdgResourceManager.getStringValue(_session,LCAJDialogUtils.getXMLDlgName(_dialog), "FF", "FF"),
					JdgResourceManager.getStringValue(_session,LCAJDialogUtils.getXMLDlgName(_dialog), "FS", "FS"),
					JdgResourceManager.getStringValue(_session,LCAJDialogUtils.getXMLDlgName(_dialog), "SF", "SF"),
					JdgResourceManager.getStringValue(_session,LCAJDialogUtils.getXMLDlgName(_dialog), "SS", "SS"), 
					JdgResourceManager.getStringValue(_session,LCAJDialogUtils.getXMLDlgName(_dialog), "ParentLink", "ParentLink") };

			_taskLinkTypes.setItems(linkTypes);

		}
		catch ( Exception ex )
		{
			wst.printError( ex );
		}
		finally
		{
			wst.endMethod();
		}

	}

	public void OnOK(CATDialog target, CATNotification info, Object clientData) 
	{

		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "PrjLinkTasksController::OnOK");

		try 
		{
			if (null == _model)
				throw new Exception("_model is null!");

			if (null == _model2)
				throw new Exception("_model2 is null!");


			String[] selectedRows = _table1.getSelectedKeys();
			String[] selectedRows2 = _table2.getSelectedKeys();

			_selectedLinkType = _taskLinkTypes.getSelection();

			// Index-aligned with the combo labels: picking the second entry gives index 1, which
			// maps to "FS". With nothing selected the index is negative and Constraint is sent as
			// null.
			String[] linkTypes = { "FF", "FS", "SF", "SS", "ParentLink" };
			String strLinkType = null;
			int comboboxIndex = _taskLinkTypes.getSelectionIndex();

			if (comboboxIndex >= 0)
				strLinkType = linkTypes[comboboxIndex];

			if(null!=_lagTime
					&& _lagTime.getText()!=null){
				_specifiedLagTime = _lagTime.getText();
				// The parse only validates: "5" passes and "5" is what gets sent, while "abc"
				// throws NumberFormatException and reaches the lag time error handler below.
				Integer.parseInt(_specifiedLagTime);
			}else{
				// A missing field or null text ends with a failure status and no command is run.
				trace.println("Null value for lag time");
				showStatusMessage(false);
				return;
			}

			// Lag time is checked before selection, so a bad lag time is reported even when no
			// rows are selected.
			if( selectedRows==null || selectedRows.length==0 || 
					selectedRows2==null || selectedRows2.length==0 ){
				trace.println("No rows selected before performing command");
				showNoSelectionMessage( false );
				return;
			}

			trace.println("The number of selected rows1= "+selectedRows.length);

			trace.println("The number of selected rows2= "+selectedRows2.length);

			ENOVIDataObject[] selectedObjects = new ENOVIDataObject[selectedRows.length];
			if (null == selectedObjects)
				throw new Exception("selectedObjects is null!");

			for (int i = 0; i < selectedRows.length; i++) 
			{
				selectedObjects[i] = _model.getKeyObject(selectedRows[i]);
			}

			ENOVIDataObject[] selectedObjects2 = new ENOVIDataObject[selectedRows2.length];
			if (null == selectedObjects2)
				throw new Exception("selectedObjects2 is null!");

			for (int i = 0; i < selectedRows2.length; i++) 
			{
				selectedObjects2[i] = _model2.getKeyObject(selectedRows2[i]);
			}

			ENOVIClientCommand cmd = ENOVCommandFactory.createClientCommand("CreateTaskLinkCmd", getLogonToken());

			if (null != cmd)
			{                          
				// Only the first object is passed, matching the single-select first table.
				cmd.setParameter("object", selectedObjects[0]);       
				cmd.setParameter("AttachList", selectedObjects2);
				cmd.setParameter("relationship", "SuccessorTasks");
				cmd.setParameter("Constraint", strLinkType);
				cmd.setParameter("LagTime",_specifiedLagTime);

				boolean ok = cmd.execute();
				// Messages produced by the command are pushed to the session stack before the
				// status is shown; if no command was created, no status appears at all.
				MessageStack.pushMessages(cmd,_session);
				trace.println("CreateTaskLinkCmd ok = " + ok);

				showStatusMessage(ok);
			}

		}

		catch (NumberFormatException ex) 
		{
			// Earlier messages are cleared so only the lag time error is shown; the resource keys
			// double as fallback text.
			MessageStack.clearStack(_session);
			String xmlLagTimeErrorTitle = "Title.LagTimeError";
			String lagTimeErrorTitle = JdgResourceManager.getStringValue(_session,
					LCAJDialogUtils.getXMLDlgName(_dialog), xmlLagTimeErrorTitle, xmlLagTimeErrorTitle);
			String xmlLagTimeErrorMsg = "Message.LagTimeError";
			String lagTimeErrorMessage = 
					JdgResourceManager.getStringValue(_session, LCAJDialogUtils.getXMLDlgName(_dialog), xmlLagTimeErrorMsg, xmlLagTimeErrorMsg);
			MessageStack.pushErrorMessage(lagTimeErrorTitle, lagTimeErrorMessage, _session);

			showStatusMessage(false);
			ex.printStackTrace();

		}
		catch (Exception ex) 
		{
			trace.printError(ex);
		} 
		finally 
		{
			trace.endMethod();
		}
	}


	/**
	 * Only stores the display label; OnOK reads the combo again anyway.
	 */
	public void OnLinkTypeSelected(CATDialog target, CATNotification info, Object clientData) 
	{
		WSTrace wst = WSTraceMgr.startMethod( TRACE_NAME, "PrjLinkTasksController::OnLinkTypeSelected" );

		try
		{
			if (null == _taskLinkTypes)
				throw new Exception("_taskLinkTypes is null!");

			_selectedLinkType = _taskLinkTypes.getSelection();

		}
		catch ( Exception ex )
		{
			wst.printError( ex );
		}
		finally
		{
			wst.endMethod();
		}
	}

	public void OnRowSelect(CATDialog target, CATNotification info, Object clientData) 
	{

		WSTrace wst = WSTraceMgr.startMethod( TRACE_NAME, "PrjLinkTasksController::OnRowSelect" );

		try
		{
			if (null == _table1)
				throw new Exception("_table1 is null!");

			if (null == _model)
				throw new Exception("_model is null!");

			if (null == _table2)
				throw new Exception("_table2 is null!");

			// With no selection, a message is shown and the second table keeps its previous
			// contents.
			String[] selectedRows = _table1.getSelectedKeys();

			if( selectedRows==null || selectedRows.length==0 ){
				wst.println("No rows selected before performing command");
				showNoSelectionMessage( false );
				return;
			}

			ENOVIDataObject[] selectedObjects = new ENOVIDataObject[selectedRows.length];
			if (null == selectedObjects)
				throw new Exception("selectedObjects is null!");

			for (int i = 0; i < selectedRows.length; i++) 
			{
				selectedObjects[i] = _model.getKeyObject(selectedRows[i]);
			}

			// Re-read from the current object rather than taken from _model, so the second table
			// reflects the relation's current contents.
			_relObjs = _dataObj.getRelatedObjects(_selectedRelation);

			if (null == _relObjs)
				throw new Exception("_relObjs is null!");

			int i = 0;
			// One slot fewer than the related count; the loop stops when it is full, so with
			// related tasks A, B, C, D and B selected it holds A, C, D.
			_requiredRelObjs = new ENOVIDataObject[_relObjs.length - 1];

			if (null == _requiredRelObjs)
				throw new Exception("_requiredRelObjs is null!");

			ENOVIDataObject firstObject = selectedObjects[0];

			if (null == firstObject)
				throw new Exception("firstObject is null");

			String firstObjectUUID = firstObject.getObjectUUID();

			// The second table lists every related task except the one selected in the first table
			if (null != firstObjectUUID)
			{
				for (int j = 0; j < _relObjs.length && i < _requiredRelObjs.length; j++) 
				{
					String relObjUUID = null;
					// A null related entry gets a null UUID, compares unequal and is copied as is.
					if (null != _relObjs[j])
						relObjUUID = _relObjs[j].getObjectUUID();

					if (!firstObjectUUID.equals(relObjUUID))
						_requiredRelObjs[i++] = _relObjs[j];
				}
			}

			// OK is enabled only when at least one other task exists to link to.
			_dialogBox.setOKEnable(_requiredRelObjs != null && _requiredRelObjs.length > 0);
			ENOVWebRelationships rels = _dataObj.getWebType().getRels();

			if (null == rels)
				throw new Exception("rels is null");

			String objectType = rels.getDisplayType(_selectedRelation);

			// The type fallback checks the first remaining entry for null, since copied entries
			// may be null.
			if (objectType == null && _requiredRelObjs.length > 0 && (null != _requiredRelObjs[0]))
			{
				objectType = _requiredRelObjs[0].getObjectType();
			}


			_model2 = new ENOVDataTableModel(_dialog, objectType,
					_requiredRelObjs, LCAJDialogUtils.getLogonToken(_session));

			_table2.setKeyModel(_model2);
			// Multiple selection, because every selected row of this table goes into the command's
			// AttachList.
			_table2.setMultipleSelection(true);

		}
		catch ( Exception ex )
		{
			wst.printError( ex );
		}
		finally
		{
			wst.endMethod();
		}

	}

}
