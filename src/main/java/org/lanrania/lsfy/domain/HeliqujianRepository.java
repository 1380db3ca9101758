/*
 * Caches all range rules once, sorted by indicator, and answers rule lookups by indicator and
 * court from memory. Court matching goes through FayuanRepository. getZhibiaoList maps the rules'
 * indicator ids to cached Zhibiao objects through ZhibiaoRepository.
 */
package org.lanrania.lsfy.domain;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.lanrania.xiaoyue.lsfy.util.HibernateUtil;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;

public class HeliqujianRepository {

	private static HeliqujianRepository _instance;

	public static synchronized HeliqujianRepository getInstance() {
		if (_instance == null) {
			_instance = new HeliqujianRepository();
		}
		return _instance;
	}

	/**
	 * Holds rules ordered by zhibiaoId, then by fayuanType descending. Within one indicator,
	 * high-court rules come before intermediate and basic ones.
	 */
	private List<Heliqujian> _cache;

	private HeliqujianRepository() {
		this.queryAll();
	}

	@SuppressWarnings("unchecked")
	public void queryAll() {
		Session s = HibernateUtil.currentSession();
		Criteria c = s.createCriteria(Heliqujian.class);
		c.addOrder(Order.asc("zhibiaoId"));
		c.addOrder(Order.desc("fayuanType"));
		_cache = c.list();
		HibernateUtil.closeSession();
	}

	/**
	 * Keeps the cache order. A rule with a null zhibiaoId throws here.
	 */
	public List<Heliqujian> queryByZhibiao(Long zhibiaoId) {
		List<Heliqujian> list = new ArrayList<Heliqujian>();
		for (Heliqujian h : this._cache) {
			if (h.getZhibiaoId().equals(zhibiaoId))
				list.add(h);
		}
		return list;
	}

	/**
	 * The result is empty when the court id is not cached. Otherwise it keeps, in cache order,
	 * every rule of the indicator that suits the court.
	 */
	public List<Heliqujian> queryByZhibiaoFayuan(Long zhibiaoId, Long fayuanId) {
		List<Heliqujian> ret = new ArrayList<Heliqujian>();
		List<Heliqujian> list = this.queryByZhibiao(zhibiaoId);
		Fayuan fayuan = FayuanRepository.getInstance().queryById(fayuanId);
		if (fayuan == null)
			return ret;
		for (Heliqujian h : list) {
			if (h.suit(fayuan))
				ret.add(h);
		}
		return ret;
	}

	/**
	 * The HashSet removes duplicate indicator ids, so the result follows set iteration order
	 * rather than rule order. Ids unknown to ZhibiaoRepository are dropped.
	 */
	public List<Zhibiao> getZhibiaoList() {
		List<Zhibiao> list = new ArrayList<Zhibiao>();
		ZhibiaoRepository zr = ZhibiaoRepository.getInstance();
		Set<Long> ids = new HashSet<Long>();
		for (Heliqujian h : this._cache) {
			if (h.getZhibiaoId() != null)
				ids.add(h.getZhibiaoId());
		}
		for (Long id : ids) {
			Zhibiao z = zr.queryById(id);
			if (z != null)
				list.add(z);
		}
		return list;
	}

	public static void main(String[] args) {

		for (Heliqujian h : HeliqujianRepository.getInstance()._cache) {
			System.out.println(h.getId() + " " + h.getZhibiaoId() + " "
					+ h.getFayuanType() + " " + h.getDesc());
		}

		printHeliqujian(131334);
		printHeliqujian(131339);
		printHeliqujian(131406);

		List<Zhibiao> list = HeliqujianRepository.getInstance().getZhibiaoList();
		for (Zhibiao z : list) {
			System.out.println(z.getName());
		}

	}

	/**
	 * For one indicator, prints all its rule descriptions, then only those suited to court 3, then
	 * to court 4. It needs both courts to exist, because their names are printed first.
	 */
	private static void printHeliqujian(long zbid) {
		List<Heliqujian> list = HeliqujianRepository.getInstance()
				.queryByZhibiao(zbid);
		System.out
		.println("------------------- zhibiaoid " + zbid);
		for (Heliqujian h : list) {
			System.out.println(h.getDesc());
		}

		System.out.println("------------------- fyid "
				+ FayuanRepository.getInstance().queryById(3l).getName());
		list = HeliqujianRepository.getInstance().queryByZhibiaoFayuan(zbid,
				3l);
		for (Heliqujian h : list) {
			System.out.println(h.getDesc());
		}

		System.out.println("------------------- fyid "
				+ FayuanRepository.getInstance().queryById(4l).getName());
		list = HeliqujianRepository.getInstance().queryByZhibiaoFayuan(zbid,
				4l);
		for (Heliqujian h : list) {
			System.out.println(h.getDesc());
		}
	}

}
