/*
 * Process-wide, in-memory store of all Fayuan rows. Every query is a linear scan of the cached
 * list, which buildCache swaps out as a whole.
 */
package org.lanrania.lsfy.domain;

import java.util.ArrayList;
import java.util.List;

import org.lanrania.xiaoyue.lsfy.util.HibernateUtil;
import org.hibernate.Criteria;
import org.hibernate.Session;

/**
 * Loads every court once on first use and answers all later lookups from memory, so rows changed
 * in the database after that are not seen until buildCache runs again (BizService.reloadCache).
 */
public class FayuanRepository {

	/**
	 * Created lazily on the first getInstance call, which also runs the database load.
	 */
	private static FayuanRepository _instance;

	public static synchronized FayuanRepository getInstance() {
		if (_instance == null) {
			_instance = new FayuanRepository();
		}

		return _instance;
	}

	private List<Fayuan> _cache;

	private FayuanRepository() {
		this.buildCache();
	}

	@SuppressWarnings("unchecked")
	public void buildCache() {
		Session s = HibernateUtil.currentSession();
		Criteria c = s.createCriteria(Fayuan.class);
		// Replaces the list reference. Lists handed out earlier by queryAll keep the old rows.
		this._cache = c.list();
		HibernateUtil.closeSession();
	}

	public List<Fayuan> queryAll() {
		return _cache;
	}

	/**
	 * Scans in cache order and returns the first court whose id equals the argument, or null if
	 * none does.
	 */
	public Fayuan queryById(Long id) {
		for (Fayuan fy : this._cache) {
			if (fy.getId().equals(id))
				return fy;
		}
		return null;
	}

	/**
	 * Top-level courts, whose parent is null, are skipped, so passing null finds nothing.
	 */
	public List<Fayuan> queryByParentId(Long pid) {
		List<Fayuan> list = new ArrayList<Fayuan>();
		for (Fayuan fy : this._cache) {
			if (fy.getParentId() == null)
				continue;
			if (fy.getParentId().equals(pid))
				list.add(fy);
		}
		return list;
	}

	/**
	 * The three name lookups match exactly and return the first hit or null. Aliases are not
	 * searched here.
	 */
	public Fayuan queryByName(String name) {
		for (Fayuan f : this._cache) {
			if (f.getName() == null)
				continue;
			if (f.getName().equals(name))
				return f;
		}
		return null;
	}

	public Fayuan queryByRptName(String name) {
		for (Fayuan f : this._cache) {
			if (f.getRptName() == null)
				continue;
			if (f.getRptName().equals(name))
				return f;
		}
		return null;
	}

	public Fayuan queryByTdhName(String name) {
		for (Fayuan f : this._cache) {
			if (f.getTdhName() == null)
				continue;
			if (f.getTdhName().equals(name))
				return f;
		}
		return null;
	}

	/**
	 * For a basic-level top, the result is empty. Otherwise the top court comes first, followed by
	 * every basic or intermediate descendant in cache order. For a high-court top, that means its
	 * intermediate courts and their basic courts.
	 */
	public List<Fayuan> queryAllWithTop(Long topId) {
		List<Fayuan> ret = new ArrayList<Fayuan>();
		Fayuan parent = this.queryById(topId);
		if (parent.isJichen())
			return ret;
		ret.add(parent);
		for (Fayuan f : this._cache) {
			if (f.isChildOf(parent.getId())) {
				if (f.isJichen() || f.isZhongyuan())
					ret.add(f);
			}
		}
		return ret;
	}

	public static void main(String[] args) {
		List<Fayuan> fs = FayuanRepository.getInstance().queryAll();
		for (Fayuan f : fs) {
			System.out.println(f.getName());
		}
	}

}
