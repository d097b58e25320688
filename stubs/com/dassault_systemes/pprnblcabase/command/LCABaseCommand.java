// Stand-in for the ENOVIA V5 LCA web-client framework: a command, launched under a name.
package com.dassault_systemes.pprnblcabase.command;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.controller.LCASingleObjectDialogController;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public abstract class LCABaseCommand {
	private String _name;

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public abstract void execute(CATSession session);

	// Opens the dialog of the definition "<dialogName>.xml" on the class path, on the session's selected object:
	// creates its controller and widgets, then fires the creation and document-changed callbacks.
	public void stackSingleObjectDialog(CATSession session, String dialogName, boolean modal) {
		try {
			Element definition = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(getClass().getResourceAsStream("/" + dialogName + ".xml")).getDocumentElement();
			LCASingleObjectDialogController controller = (LCASingleObjectDialogController) Class
					.forName(definition.getAttribute("controller")).getConstructor().newInstance();
			CATDialog dialog = new CATDialog();
			dialog.define(definition, controller);
			NodeList widgets = definition.getElementsByTagName("*");
			for (int i = 0; i < widgets.getLength(); i++) {
				Element widgetDefinition = (Element) widgets.item(i);
				CATDialog widget = (CATDialog) Class.forName("com.dassault_systemes.catjdialog.CAT" + widgetDefinition.getTagName())
						.getConstructor().newInstance();
				widget.define(widgetDefinition, controller);
				controller.getClass().getField(widget.getName()).set(controller, widget);
				dialog.add(widget);
			}
			controller._session = session;
			controller._dialog = dialog;
			controller._dataObj = session._selectedObject;
			controller._lcaCmdObject = this;
			session._dialog = dialog;
			dialog.fire("Create");
			dialog.fire("DocumentChanged");
		} catch (Exception ex) {
			throw new IllegalStateException("Cannot open " + dialogName, ex);
		}
	}
}
