/*
 * Serves the BizService interface as an RMI remote object. Each method forwards to a repository
 * singleton, a ZhibiaoQueryService or a HeliqujianService. Domain objects are copied field by
 * field into ZhibiaoBean or FayuanBean, so callers receive beans rather than the domain objects.
 * The text-parsing calls log their input and result at debug level. Lookups that find nothing
 * return null. reloadCache rebuilds the repository data that the other methods read.
 */
package org.lanrania.lsfy.servimpl;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.lanrania.lsfy.domain.Fayuan;
import org.lanrania.lsfy.domain.FayuanRepository;
import org.lanrania.lsfy.domain.HeliqujianRepository;
import org.lanrania.lsfy.domain.Zhibiao;
import org.lanrania.lsfy.domain.ZhibiaoRepository;
import org.lanrania.lsfy.rpt.ReportPeriodRepository;
import org.lanrania.lsfy.service.BizService;
import org.lanrania.lsfy.service.FayuanBean;
import org.lanrania.lsfy.service.ReportPeriod;
import org.lanrania.lsfy.service.ZhibiaoBean;

/**
 * Extends UnicastRemoteObject, whose constructor exports the object for remote calls, which is why
 * this class's constructor declares RemoteException.
 */
public class LsfyBizService extends UnicastRemoteObject implements BizService {

	private static final long serialVersionUID = 6974964362264433437L;
	private static final Logger _logger = Logger.getLogger(LsfyBizService.class);
	
	public LsfyBizService() throws RemoteException {
		
	}

	@Override
	public boolean test() throws RemoteException {
		// Returns a constant, so a successful call shows only that the remote object can be
		// reached.
		return true;
	}

	/**
	 * Reads courts, zhibiao and intervals again from the database and refreshes the report periods.
	 */
	@Override
	public void reloadCache() throws RemoteException {
		// Runs as four separate calls in this order. If one throws, the calls after it are not
		// made and those repositories are not refreshed.
		FayuanRepository.getInstance().buildCache();
		ZhibiaoRepository.getInstance().initCache();
		HeliqujianRepository.getInstance().queryAll();
		ReportPeriodRepository.getInstance().refresh();
	}

	@Override
	public String parseReportQueryZhibiaoName(String chinese) throws RemoteException {
		// Builds a new ZhibiaoQueryService on each call. It returns the zhibiao whose listed name
		// is the longest one found in the text, or null.
		String zb = new ZhibiaoQueryService().parseZhibiaoName(chinese);
		_logger.debug("from " + chinese + " get " + zb);
		return zb;
	}

	@Override
	public String parseReportQueryTimeString(String chinese) throws RemoteException {
		String time = new ZhibiaoQueryService().parseReportTimeString(chinese);
		_logger.debug("from " + chinese + " get " + time);
		return time;
	}

	@Override
	public String parseReportQueryFayuanName(String chinese) throws RemoteException {
		String ret = new ZhibiaoQueryService().parseFayuanRptName(chinese);
		_logger.debug("from " + chinese + " get " + ret);
		return ret;
	}

	@Override
	public ReportPeriod transReportQueryTimeStringToPeriod(String timeChinese) throws RemoteException {
		// Null when the text is null or matches no known period; ZhibiaoQueryService logs the
		// no-match case as an error.
		ReportPeriod rp = new ZhibiaoQueryService().transChineseToPeriod(timeChinese);
		_logger.debug("from " + timeChinese + " get " + rp);
		return rp;
	}

	@Override
	public ReportPeriod getCurrentYearReportPeriod() throws RemoteException {
		return ReportPeriodRepository.getInstance().getCurrentYear();
	}

	@Override
	public Collection<ReportPeriod> getAllPosiablePeriod() throws RemoteException {
		return ReportPeriodRepository.getInstance().getAllPosiablePeriod();
	}

	@Override
	public List<String> getAllPosiableZhibiaoName() throws RemoteException {
		return new ZhibiaoQueryService().getAllPosiableZhibiaoName();
	}

	@Override
	public List<String> getAllPosiableFayuanName() throws RemoteException {
		return new ZhibiaoQueryService().getAllPosiableFayuanName();
	}

	@Override
	public List<String> getAllPosiableReportPeriodChinesePattern() throws RemoteException {
		return new ZhibiaoQueryService().getAllPosiableReportPeriodChinesePattern();
	}

	@Override
	public ZhibiaoBean queryZhibiao(Long id) throws RemoteException {
		Zhibiao z = ZhibiaoRepository.getInstance().queryById(id);
		// An unknown id reaches the client as null rather than as an empty bean.
		if(z == null){
			return null;
		}
		
		return toSerializable(z);
	}

	@Override
	public ZhibiaoBean queryZhibiaoByName(String name) throws RemoteException {
		Zhibiao z = ZhibiaoRepository.getInstance().queryByName(name);
		if(z == null){
			return null;
		}
		
		return toSerializable(z);
	}
	
	/**
	 * Copies only id, name and explanation, so any other Zhibiao data is not sent to the client.
	 */
	private ZhibiaoBean toSerializable(Zhibiao z){
		ZhibiaoBean b = new ZhibiaoBean();
		b.setId(z.getId());
		b.setName(z.getName());
		b.setExplanation(z.getExplanation());
		return b;
	}

	@Override
	public FayuanBean queryFayuan(Long id) throws RemoteException {
		Fayuan f = FayuanRepository.getInstance().queryById(id);
		if(f == null){
			return null;
		}
		
		return toSerializable(f);
	}

	@Override
	public FayuanBean queryFayuanByName(String name) throws RemoteException {
		Fayuan f = FayuanRepository.getInstance().queryByName(name);
		if(f == null){
			// Unlike the lookup by id, each of the three name lookups logs a failed match as an
			// error before returning null.
			_logger.error("FAILED query fayuan from " + name);
			return null;
		}
		
		return toSerializable(f);
	}

	@Override
	public FayuanBean queryFayuanByRptName(String name) throws RemoteException {
		Fayuan f = FayuanRepository.getInstance().queryByRptName(name);
		if(f == null){
			_logger.error("FAILED query fayuan from " + name);
			return null;
		}
		
		return toSerializable(f);
	}

	@Override
	public FayuanBean queryFayuanByTdhName(String name) throws RemoteException {
		Fayuan f = FayuanRepository.getInstance().queryByTdhName(name);
		if(f == null){
			_logger.error("FAILED query fayuan from " + name);
			return null;
		}
		
		return toSerializable(f);
	}

	@Override
	public List<FayuanBean> queryAllFayuanWithTop(Long topId) throws RemoteException {
		List<Fayuan> fs = FayuanRepository.getInstance().queryAllWithTop(topId);
		List<FayuanBean> ret = new ArrayList<FayuanBean>();
		// Converts each Fayuan in the order the repository returns them; an empty result gives an
		// empty list, not null.
		for(Fayuan f : fs){
			ret.add(toSerializable(f));
		}
		
		return ret;
	}
	
	/**
	 * Copies the id, the three name forms, the three boolean flags and the parent id.
	 */
	private FayuanBean toSerializable(Fayuan f){
		FayuanBean b = new FayuanBean();
		b.setId(f.getId());
		b.setName(f.getName());
		b.setRptName(f.getRptName());
		b.setTdhName(f.getTdhName());
		b.setGaoyuan(f.isGaoyuan());
		b.setZhongyuan(f.isZhongyuan());
		b.setJichen(f.isJichen());
		b.setParentId(f.getParentId());
		return b;
	}

	@Override
	public String queryHeliqujianDesc(Long zhibiaoId, Long fayuanId) throws RemoteException {
		// Creates a fresh HeliqujianService per call; it has no fields, so nothing carries over
		// between calls.
		return new HeliqujianService().queryHeliqujianDesc(zhibiaoId, fayuanId);
	}

	@Override
	public String queryHeliqujianDesc(Long zhibiaoId) {
		return new HeliqujianService().queryHeliqujianDesc(zhibiaoId);
	}

	@Override
	public boolean isOutHeliqujian(Long zhibiaoId, Long fayuanId, double data) throws RemoteException {
		// True as soon as any matching record reports the value as out; false when none does or
		// when none match.
		return new HeliqujianService().isOut(zhibiaoId, fayuanId, data);
	}

	@Override
	public List<FayuanBean> queryFayuanByParent(Long parentId) throws RemoteException {
		List<Fayuan> fs = FayuanRepository.getInstance().queryByParentId(parentId);
		List<FayuanBean> ret = new ArrayList<FayuanBean>();
		for(Fayuan f : fs){
			ret.add(toSerializable(f));
		}
		
		return ret;
	}

	@Override
	public List<ZhibiaoBean> queryZhibiaoListWithHlqj() throws RemoteException {
		// Takes the zhibiao list from HeliqujianRepository rather than from ZhibiaoRepository.
		List<Zhibiao> list = HeliqujianRepository.getInstance().getZhibiaoList();
		List<ZhibiaoBean> ret = new ArrayList<ZhibiaoBean>();
		
		for(Zhibiao z : list){
			ret.add(toSerializable(z));
		}
		return ret;
	}

}
