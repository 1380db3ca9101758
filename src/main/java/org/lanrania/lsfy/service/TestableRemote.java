/*
 * Adds one remote call, test, to java.rmi.Remote for BizService to inherit.
 */
package org.lanrania.lsfy.service;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * 是否支持测试能力
 *
 */
public interface TestableRemote extends Remote {
	public boolean test() throws RemoteException;
}
