/*
 * Looks up the remote object bound at one RMI URL, afresh on each call, so a restarted server is
 * found again.
 */
package org.lanrania.lsfy.service;

import java.rmi.Naming;
import java.rmi.Remote;

public class RmiConnection {

	private String _url;

	public RmiConnection(String url) {
		_url = url;
	}

	public Remote getConnection() throws Exception {
		return Naming.lookup(_url);
	}
}
