/*
 * Starts the server process. It loads the court and indicator caches, then publishes an
 * LsfyBizService over RMI on port 20007 under the name BizService in a registry it creates itself.
 * Any failure is logged, and main then returns.
 */
package org.lanrania.lsfy;

import java.rmi.Naming;
import java.rmi.registry.LocateRegistry;

import org.apache.log4j.Logger;
import org.lanrania.lsfy.domain.FayuanRepository;
import org.lanrania.lsfy.domain.ZhibiaoRepository;
import org.lanrania.lsfy.service.BizService;
import org.lanrania.lsfy.servimpl.LsfyBizService;

public class Entry {

	private static final Logger _logger = Logger.getLogger(Entry.class);

	public static void main(String[] args) {
		// Building both singletons here runs their database loads at startup, before any remote
		// call can reach them.
		FayuanRepository.getInstance();
		ZhibiaoRepository.getInstance();

		int port = 20007;
		try {
			BizService server = new LsfyBizService();
			// The registry runs inside this JVM, so it only lives as long as this process; if the
			// port is already taken, this throws and nothing is bound.
			LocateRegistry.createRegistry(port);
			Naming.bind("rmi://localhost:" + port + "/BizService", server);

			_logger.info("rmi bind succed at " + port);
		} catch (Exception e) {
			_logger.info("rmi bind FAILED at " + port);
			_logger.error(e.getMessage(), e);
		}

	}

}
