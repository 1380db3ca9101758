/*
 * Loads all indicators once into a process-wide list. It answers lookups by id, or by name and
 * alias, with linear scans, and initCache replaces the list as a whole.
 */
package org.lanrania.lsfy.domain;

import java.util.List;

import org.lanrania.xiaoyue.lsfy.util.HibernateUtil;
import org.hibernate.Criteria;
import org.hibernate.Session;

public class ZhibiaoRepository {

	private static ZhibiaoRepository _instance;

	public static synchronized ZhibiaoRepository getInstance() {
		if (_instance == null) {
			_instance = new ZhibiaoRepository();
		}

		return _instance;
	}

	/**
	 * Filled by the private constructor, so it is loaded before getInstance first returns.
	 */
	private List<Zhibiao> _cache;

	private ZhibiaoRepository() {
		this.initCache();
	}

	@SuppressWarnings("unchecked")
	public void initCache() {
		Session s = HibernateUtil.currentSession();
		Criteria c = s.createCriteria(Zhibiao.class);
		_cache = c.list();
		HibernateUtil.closeSession();
	}

	public List<Zhibiao> queryAll() {
		return _cache;
	}

	public Zhibiao queryById(Long id) {
		for (Zhibiao z : this._cache) {
			if (z.getId().equals(id))
				return z;
		}
		return null;
	}

	/**
	 * Compares the argument exactly with each indicator's name and aliases. The first indicator in
	 * cache order that matches wins; null means no match.
	 */
	public Zhibiao queryByName(String name) {
		for (Zhibiao z : this._cache) {
			for (String n : z.getPosiableNames()) {
				if (n.equals(name))
					return z;
			}
		}
		return null;
	}

	public static void main(String[] args) {

	}

}
