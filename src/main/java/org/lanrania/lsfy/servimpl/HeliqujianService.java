/*
 * Looks up Heliqujian records from the HeliqujianRepository singleton by zhibiao id, optionally
 * narrowed by fayuan id. It then either joins their descriptions into one string or checks a data
 * value against each record.
 */
package org.lanrania.lsfy.servimpl;

import java.util.List;

import org.lanrania.lsfy.domain.Heliqujian;
import org.lanrania.lsfy.domain.HeliqujianRepository;

public class HeliqujianService {

	public String queryHeliqujianDesc(Long zhibiaoId, Long fayuanId) {
		List<Heliqujian> list = HeliqujianRepository.getInstance().queryByZhibiaoFayuan(zhibiaoId, fayuanId);
		return buildDesc(list);
	}
	
	public String queryHeliqujianDesc(Long zhibiaoId) {
		List<Heliqujian> list = HeliqujianRepository.getInstance().queryByZhibiao(zhibiaoId);
		return buildDesc(list);
	}
	
	private String buildDesc(List<Heliqujian> list){
		StringBuilder sb = new StringBuilder();
		for(Heliqujian h : list){
			sb.append(h.getDesc());
			sb.append("，");
		}
		
		String ret = sb.toString();
		// Drops the separator left after the last description: descriptions A and B build "A，B，",
		// which becomes "A，B". An empty list yields an empty string, not null.
		if(ret.length() > 0){
			return ret.substring(0,  ret.length()-1);
		}
		return ret;
	}
	
	/*
	 * data:       检验数据值
	 * return:		是否超出合理区间
	 * 		true:	超出
	 * 		false:	没超出
	 */
	public boolean isOut(Long zhibiaoId, Long fayuanId, double data) {
		List<Heliqujian> hs = HeliqujianRepository.getInstance().queryByZhibiaoFayuan(zhibiaoId, fayuanId);
		// Stops at the first record that reports the value as out. With no matching records the
		// result is false.
		for(Heliqujian h : hs){
			if(h.isDataOut(data)){
				return true;
			}
		}
		
		return false;
	}

}
