/*
 * Wraps a BizService implementation for in-process callers behind a lazily created singleton, so
 * callers never handle RemoteException. Every public method fetches the service through getServer
 * and forwards its arguments unchanged. On any exception it logs the exception and returns a
 * fallback: null for single results and for the bean lists, an empty ArrayList for the
 * getAllPosiable lists, and false for isOutHeliqujian. Callers therefore cannot tell a failed call
 * from a server answer of null or false.
 */
package org.lanrania.lsfy.service;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.lanrania.lsfy.servimpl.LsfyBizService;

/**
 * 客户侧核心业务服务类
 *
 */
public class BizServiceClient {
    private static final Logger _logger = Logger.getLogger(BizServiceClient.class);
    /**
     * Set once by getInstance and never cleared.
     */
    private static BizServiceClient _instance = null;

    /**
     * Holds a LsfyBizService instance; it is null while that constructor throws RemoteException.
     */
    private BizService _bizServ;
    
    /**
     * 取得单例的核心服务
     * @return 唯一核心服务
     */
	public static synchronized BizServiceClient getInstance() {
		// The check runs under the class lock held by the synchronized method, so concurrent first
		// calls create only one client.
		if (_instance == null) {
			_instance = new BizServiceClient();
		}
		return (_instance);
	}
    
	private BizServiceClient() {
		try {
			 // The implementation is instantiated in this JVM rather than looked up through an RMI
			 // registry.
			 _bizServ = new LsfyBizService();
		} catch (RemoteException e) {
			// The failure is only logged; construction still completes, and getServer tries again.
			_logger.error(e.getMessage(), e);
		}
    }

    /**
     * Builds the service again if an earlier try failed; if that throws, the wrapper's catch of
     * Exception turns it into its fallback value.
     */
    private synchronized BizService getServer() throws Exception {
    	if (_bizServ == null)
    		_bizServ = new LsfyBizService();
    	return _bizServ;
    }
    
    public void reloadCache() {
        try {
            getServer().reloadCache();
        } catch (Exception e) {
            _logger.error(e.getMessage(), e);
        }
    }
    
    public String parseReportQueryZhibiaoName(String sentance) {
        try {
            return getServer().parseReportQueryZhibiaoName(sentance);
        } catch (Exception e) {
            // The parse wrappers log the input sentence as the message, so the failing query shows
            // in the log; the other wrappers log the exception message instead.
            _logger.error(sentance, e);
            return null;
        }
    }
    
    public String parseReportQueryTimeString(String sentance) {
        try {
            return getServer().parseReportQueryTimeString(sentance);
        } catch (Exception e) {
            _logger.error(sentance, e);
            return null;
        }
    }
    
    public String parseReportQueryFayuanName(String sentance) {
        try {
            return getServer().parseReportQueryFayuanName(sentance);
        } catch (Exception e) {
            _logger.error(sentance, e);
            return null;
        }
    }

    public ReportPeriod transReportQueryTimeStringToPeriod(String timeChinese) {
        try {
            return getServer().transReportQueryTimeStringToPeriod(timeChinese);
        } catch (Exception e) {
            _logger.error(timeChinese, e);
            return null;
        }
    }
    
    public ReportPeriod getCurrentYearReportPeriod() {
    	try {
    		return getServer().getCurrentYearReportPeriod();
    	} catch (Exception e) {
    		_logger.error(e.getMessage(), e);
    		return null;
    	}
    }
    
    public Collection<ReportPeriod> getAllPosiablePeriod() {
    	try {
    		return getServer().getAllPosiablePeriod();
    	} catch (Exception e) {
    		_logger.error(e.getMessage(), e);
    		// A fresh empty list is returned on failure, so callers can iterate the result without
    		// a null check when the call fails.
    		return new ArrayList<ReportPeriod>();
    	}
    }
    
    public List<String> getAllPosiableZhibiaoName() {
    	try {
    		return getServer().getAllPosiableZhibiaoName();
    	} catch (Exception e) {
    		_logger.error(e.getMessage(), e);
    		return new ArrayList<String>();
    	}
    }
    
    public List<String> getAllPosiableFayuanName() {
    	try {
    		return getServer().getAllPosiableFayuanName();
    	} catch (Exception e) {
    		_logger.error(e.getMessage(), e);
    		return new ArrayList<String>();
    	}
    }
    
    public List<String> getAllPosiableReportPeriodChinesePattern() {
    	try {
    		return getServer().getAllPosiableReportPeriodChinesePattern();
    	} catch (Exception e) {
    		_logger.error(e.getMessage(), e);
    		return new ArrayList<String>();
    	}
    }
    
    public ZhibiaoBean queryZhibiao(Long id) {
    	try {
    		return getServer().queryZhibiao(id);
    	} catch (Exception e) {
    		_logger.error(e.getMessage(), e);
    		return null;
    	}
    }

    public List<ZhibiaoBean> queryZhibiaoListWithHlqj() {
    	try {
    		return getServer().queryZhibiaoListWithHlqj();
    	} catch (Exception e) {
    		_logger.error(e.getMessage(), e);
    		// Unlike the getAllPosiable wrappers, the bean-list lookups here return null on
    		// failure.
    		return null;
    	}
    }

    
    public ZhibiaoBean queryZhibiaoByName(String name) {
    	try {
    		return getServer().queryZhibiaoByName(name);
    	} catch (Exception e) {
    		_logger.error(e.getMessage(), e);
    		return null;
    	}
    }

    
    public FayuanBean queryFayuan(Long id) {
    	try {
    		return getServer().queryFayuan(id);
    	} catch (Exception e) {
    		_logger.error(e.getMessage(), e);
    		return null;
    	}
    }
    
    public FayuanBean queryFayuanByName(String name) {
    	try {
    		return getServer().queryFayuanByName(name);
    	} catch (Exception e) {
    		_logger.error(e.getMessage(), e);
    		return null;
    	}
    }
    public FayuanBean queryFayuanByRptName(String name) {
    	try {
    		return getServer().queryFayuanByRptName(name);
    	} catch (Exception e) {
    		_logger.error(e.getMessage(), e);
    		return null;
    	}
    }
    public FayuanBean queryFayuanByTdhName(String name) {
    	try {
    		return getServer().queryFayuanByTdhName(name);
    	} catch (Exception e) {
    		_logger.error(e.getMessage(), e);
    		return null;
    	}
    }
    public List<FayuanBean> queryAllFayuanWithTop(Long topId) {
    	try {
    		return getServer().queryAllFayuanWithTop(topId);
    	} catch (Exception e) {
    		_logger.error(e.getMessage(), e);
    		return null;
    	}
    }
    
    public List<FayuanBean> queryFayuanByParent(Long parentId) {
        try {
            return getServer().queryFayuanByParent(parentId);
        } catch (Exception e) {
        	_logger.error(e.getMessage(), e);
            return null;
        }
    }
    
    /**
     * 取法院指标和理区间描述
     */
    public String queryHeliqujianDesc(Long zhibiaoId, Long fayuanId) {
    	try {
    		return getServer().queryHeliqujianDesc(zhibiaoId, fayuanId);
    	} catch (Exception e) {
    		_logger.error(e.getMessage(), e);
    		return null;
    	}
    }
    
    public String queryHeliqujianDesc(Long zhibiaoId) {
    	try {
    		return getServer().queryHeliqujianDesc(zhibiaoId);
    	} catch (Exception e) {
    		_logger.error(e.getMessage(), e);
    		return null;
    	}
    }
    
    /**
     * A failed check reports false, the same answer as a value the server says is not out of the
     * range.
     */
    public boolean isOutHeliqujian(Long zhibiaoId, Long fayuanId, double result) {
    	try {
    		return getServer().isOutHeliqujian(zhibiaoId, fayuanId, result);
    	} catch (Exception e) {
    		_logger.error(e.getMessage(), e);
    		return false;
    	}
    }
}
