// Stand-in for the ENOVIA V5 server: data objects in a plain store, loaded from a properties file and saved back to it.
// "<uuid>=<type>" makes an object, "<uuid>.<relationship>=<uuid>,<uuid>" relates objects, "<uuid>.<relationship>.<uuid>=<data>" keeps data with a link.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

public class ENOVDataObject implements ENOVIDataObject {
	static final Properties _store = new Properties();
	private static String _file;
	private final String _uuid;

	private ENOVDataObject(String uuid) {
		_uuid = uuid;
	}

	// Loads the store and gives the object that the data names as "selected".
	public static ENOVDataObject load(String file) throws IOException {
		_store.clear();
		try (Reader in = new FileReader(file)) {
			_store.load(in);
		}
		_file = file;
		return new ENOVDataObject(_store.getProperty("selected"));
	}

	public static void save() throws IOException {
		try (PrintWriter out = new PrintWriter(_file)) {
			for (String key : new TreeSet<>(_store.stringPropertyNames()))
				out.println(key + "=" + _store.getProperty(key));
		}
	}

	public ENOVWebType getWebType() {
		return new ENOVWebType(getObjectType());
	}

	public ENOVIDataObject[] getRelatedObjects(String relationship) {
		return related(relationship).stream().map(ENOVDataObject::new).toArray(ENOVIDataObject[]::new);
	}

	public String getObjectType() {
		return _store.getProperty(_uuid);
	}

	public String getObjectUUID() {
		return _uuid;
	}

	public String getLinkData(String relationship, String uuid) {
		return _store.getProperty(linkKey(relationship, uuid));
	}

	public void link(String relationship, String uuid, String data) {
		List<String> uuids = related(relationship);
		if (!uuids.contains(uuid))
			uuids.add(uuid);
		relate(relationship, uuids);
		if (data != null)
			_store.setProperty(linkKey(relationship, uuid), data);
	}

	public void unlink(String relationship, String uuid) {
		List<String> uuids = related(relationship);
		uuids.remove(uuid);
		relate(relationship, uuids);
		_store.remove(linkKey(relationship, uuid));
	}

	private String linkKey(String relationship, String uuid) {
		return _uuid + "." + relationship + "." + uuid;
	}

	private void relate(String relationship, List<String> uuids) {
		if (uuids.isEmpty())
			_store.remove(_uuid + "." + relationship);
		else
			_store.setProperty(_uuid + "." + relationship, String.join(",", uuids));
	}

	private List<String> related(String relationship) {
		String uuids = _store.getProperty(_uuid + "." + relationship, "");
		return new ArrayList<>(uuids.isEmpty() ? List.of() : Arrays.asList(uuids.split(",")));
	}
}
