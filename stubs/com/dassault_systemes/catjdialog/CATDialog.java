// Stand-in for the ENOVIA V5 LCA web-client framework: a dialog, or a widget of one, made from its definition.
package com.dassault_systemes.catjdialog;

import java.util.LinkedHashMap;
import java.util.Map;
import org.w3c.dom.Element;

public class CATDialog {
	protected Element _definition;
	protected Object _controller;
	protected final Map<String, CATDialog> _widgets = new LinkedHashMap<>();

	public void define(Element definition, Object controller) {
		_definition = definition;
		_controller = controller;
	}

	public String getName() {
		return _definition.getAttribute("name");
	}

	public void add(CATDialog widget) {
		_widgets.put(widget.getName(), widget);
	}

	public CATDialog getWidget(String name) {
		return _widgets.get(name);
	}

	// Fires the callback that the definition binds to the event, if any.
	public void fire(String event) {
		String method = _definition.getAttribute(event);
		if (method.isEmpty())
			return;
		try {
			_controller.getClass().getMethod(method, CATDialog.class, CATNotification.class, Object.class)
					.invoke(_controller, this, new CATNotification(), null);
		} catch (ReflectiveOperationException ex) {
			throw new IllegalStateException(method, ex);
		}
	}

	// The user's act on this widget.
	public void act(String value) {
	}

	// What this widget shows, or null for one that shows nothing of its own.
	public String show() {
		return null;
	}

	public String toString() {
		StringBuilder text = new StringBuilder("== " + getName());
		for (CATDialog widget : _widgets.values()) {
			String shown = widget.show();
			if (shown != null)
				text.append("\n").append(widget.getName()).append(": ").append(shown);
		}
		return text.toString();
	}
}
