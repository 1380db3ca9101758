/*
 * Builds one Hibernate SessionFactory when the class initializes and gives each thread its own
 * Session, opened on its first currentSession call and dropped by closeSession.
 */
package org.lanrania.xiaoyue.lsfy.util;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * One SessionFactory, built from hibernate.cfg.xml on first use, and one open session per thread.
 */
public class HibernateUtil {

	private static final Logger _logger = Logger.getLogger(HibernateUtil.class);

	/**
	 * Declared after _logger so that buildFactory can log through it; a build failure is rethrown,
	 * so the class fails to initialize.
	 */
	private static final SessionFactory _factory = buildFactory();

	private static final ThreadLocal<Session> _session = new ThreadLocal<Session>();

	private static SessionFactory buildFactory() {
		try {
			return new Configuration().configure().buildSessionFactory();
		} catch (RuntimeException e) {
			_logger.error("FAILED to build the session factory", e);
			throw e;
		}
	}

	public static Session currentSession() {
		Session s = _session.get();
		if (s == null) {
			s = _factory.openSession();
			_session.set(s);
		}
		return s;
	}

	public static void closeSession() {
		Session s = _session.get();
		// Cleared before the close, so the thread's next currentSession opens a new session.
		_session.set(null);
		if (s != null)
			s.close();
	}
}
