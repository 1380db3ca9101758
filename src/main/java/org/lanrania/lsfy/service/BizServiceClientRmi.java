/*
 * Offers the same failure-swallowing wrappers as BizServiceClient, but reaches BizService over RMI
 * through an RmiConnection bound to a fixed URL. Each public call asks getServer for the
 * connection object, casts it to BizService and forwards the arguments. Any exception, including a
 * failed lookup or a failed cast, is logged and replaced by null, by an empty ArrayList for the
 * getAllPosiable lists, or by false. The lazily created singleton means all callers in the JVM
 * share one RmiConnection.
 */
package org.lanrania.lsfy.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 客户侧核心业务服务类
 *
 */
public class BizServiceClientRmi {
	private static final Logger _logger = Logger.getLogger(BizServiceClientRmi.class);
	/**
	 * Created on the first getInstance call and kept for the life of the class.
	 */
	private static BizServiceClientRmi _instance = null;
	
	/**
	 * Shared by every call on the singleton; each wrapper reaches it through getServer.
	 */
	private RmiConnection _bizServConn;
	
	/**
	 * 取得单例的核心服务
	 * 
	 * @return 唯单例核心服务
	 */
	synchronized public static BizServiceClientRmi getInstance() {
		// Checked under the class lock because getInstance is synchronized, so only one connection
		// object is ever made.
		if (_instance == null) {
			_instance = new BizServiceClientRmi();
		}
		return (_instance);
	}
	
	private BizServiceClientRmi() {
		// Host, port and bound name are fixed here; reaching a server elsewhere means changing
		// this string.
		_bizServConn = new RmiConnection("rmi://localhost:20007/BizService");
	}
	
	private BizService getServer() throws Exception {
		// Called afresh on every wrapper call. The cast throws ClassCastException if the object is
		// not a BizService, and the wrapper catches that like any remote failure.
		return (BizService) _bizServConn.getConnection();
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
			// The input sentence is used as the log message so the failing query can be matched in
			// the log.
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
			// An empty list on failure lets callers loop over the result without checking for
			// null.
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
			// This list wrapper, like the court list wrappers below, returns null on failure
			// rather than an empty list.
			return null;
		}
	}
	/**
	 * 根据name查询zhibiaoBean,如果存在返回ZhibiaoBean，如果不存在返回null
	 * @param name  查询指标名称
	 * @return
	 */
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
	/**
	 * 根据法院的shortName查询FayuanBean
	 * @param shortName
	 * @return  如果shortName可以查询到法院则返回 FayuanBean否则返回 null
	 */
	public FayuanBean queryFayuanByName(String shortName) {
		try {
			return getServer().queryFayuanByName(shortName);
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
	
	public boolean isOutHeliqujian(Long zhibiaoId, Long fayuanId, double result) {
		try {
			return getServer().isOutHeliqujian(zhibiaoId, fayuanId, result);
		} catch (Exception e) {
			_logger.error(e.getMessage(), e);
			// false is returned both when the server says the value is not out of the range and
			// when the call fails.
			return false;
		}
	}
}
