/*
 * Declares the remote contract for splitting a user's natural-language report query into its parts
 * and for looking up indicator and court records. The three parse methods take one sentence and
 * return an indicator name, a time phrase and a court name. The time phrase is then turned into a
 * ReportPeriod by transReportQueryTimeStringToPeriod, and the names can be resolved to beans with
 * queryZhibiaoByName and queryFayuanByName. The getAllPosiable methods list the names, periods and
 * time patterns a query may use, and reloadCache asks the implementation to reload its caches.
 * Because it extends TestableRemote and so java.rmi.Remote, every method declares RemoteException,
 * and its arguments and results must be serializable to cross RMI.
 */
package org.lanrania.lsfy.service;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/**
 * 核心业务服务接口.
 * 提供常用查询和基础数据访问能力
 *
 */
public interface BizService extends TestableRemote {
	/**
	 * 重新加载各种缓存
	 * @throws RemoteException
	 */
	public void reloadCache() throws RemoteException;
	
	/**
	 * 根据用户输入的查询语句解析出指标名字
	 * @param sen 用户输入的查询语句
	 * @return 指标名
	 * @throws RemoteException
	 */
	public String parseReportQueryZhibiaoName(String sen) throws RemoteException;
	/**
	 * 根据用户输入的查询语句解析出时间语
	 * @param sen 用户输入的查询语句
	 * @return 表达时间的中文语句
	 * @throws RemoteException
	 */
	public String parseReportQueryTimeString(String sen) throws RemoteException;
	/**
	 * 根据用户输入的查询语句解析出法院名字
	 * @param sen 用户输入的查询语句
	 * @return 表报法院名
	 * @throws RemoteException
	 */
	public String parseReportQueryFayuanName(String sen) throws RemoteException;
	/**
	 * 根据用户查询语句中的时间语解析为时间段
	 * @param timeChinese 时间语
	 * @return 时间段
	 * @throws RemoteException
	 */
	public ReportPeriod transReportQueryTimeStringToPeriod(String timeChinese) throws RemoteException;
	/**
	 * 取得今年的时间段
	 */
	public ReportPeriod getCurrentYearReportPeriod() throws RemoteException;
	
	/**
	 * 枚举有可能的时间段
	 * @return
	 */
	public Collection<ReportPeriod> getAllPosiablePeriod() throws RemoteException;
	/**
	 * 可能查询的指标自然语言列表
	 * @return 可能查询的指标自然语言列表
	 */
	public List<String> getAllPosiableZhibiaoName() throws RemoteException;
	/**
	 * 可能查询的法院自然语言列表
	 * @return
	 */
	public List<String> getAllPosiableFayuanName() throws RemoteException;
	/**
	 * 可能查询的报表时间语言的模式
	 * @return
	 */
	public List<String> getAllPosiableReportPeriodChinesePattern() throws RemoteException;
	
	/**
	 * 根据id取指标
	 * @param id
	 * @return
	 * @throws RemoteException
	 */
	public ZhibiaoBean queryZhibiao(Long id) throws RemoteException;

	/**
	 * 根据名字取指标
	 * @param name
	 * @return 指标
	 * @throws RemoteException
	 */
	public ZhibiaoBean queryZhibiaoByName(String name) throws RemoteException;
	
	/**
	 * Returns a list of indicator beans; both client wrappers turn a failure of this call into
	 * null, not an empty list.
	 */
	public List<ZhibiaoBean> queryZhibiaoListWithHlqj() throws RemoteException;

	
	/**
	 * Fetches one court by id, the court counterpart of queryZhibiao.
	 */
	public FayuanBean queryFayuan(Long id) throws RemoteException;

	/**
	 * 根据名字取法院记录
	 * @param name
	 * @return 法院记录
	 * @throws RemoteException
	 */
	public FayuanBean queryFayuanByName(String name) throws RemoteException;
	/**
	 * Finds a court by the value held in FayuanBean's rptName field rather than by its name.
	 */
	public FayuanBean queryFayuanByRptName(String rptName) throws RemoteException;
	/**
	 * Same lookup as queryFayuanByRptName, keyed on the tdhName field instead.
	 */
	public FayuanBean queryFayuanByTdhName(String tdhName) throws RemoteException;
	

	public List<FayuanBean> queryAllFayuanWithTop(Long top) throws RemoteException;
	
	/**
	 * 根据父母id取法院
	 * @param parent
	 * @return 法院列表
	 * @throws RemoteException
	 */
	public List<FayuanBean> queryFayuanByParent(Long parent) throws RemoteException;
	
	/**
	 * 某个法院的和理区间
	 * @param zhibiaoId 指标id
	 * @param fayuanId 法院id
	 * @return 和理区间说明
	 * @throws RemoteException
	 */
	public String queryHeliqujianDesc(Long zhibiaoId, Long fayuanId) throws RemoteException;
	/**
	 * 某个指标的和理区间
	 * @param zhibiaoId 指标id
	 * @return  和理区间说明
	 * @throws RemoteException
	 */
	public String queryHeliqujianDesc(Long zhibiaoId) throws RemoteException ;
	/**
	 * 判断某法院某指标某一时刻的值出界没有
	 * @param zhibiaoId 指标id
	 * @param fayuanId 法院id
	 * @param value 取值
	 * @return 出界否
	 * @throws RemoteException
	 */
	public boolean isOutHeliqujian(Long zhibiaoId, Long fayuanId, double value) throws RemoteException;
}
