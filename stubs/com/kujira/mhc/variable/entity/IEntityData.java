// Stand-in for mhc's per-entity capability data: quirk (skill), level and main scroll.
package com.kujira.mhc.variable.entity;

public interface IEntityData {
	String getSkill();
	void setSkill(String skill);
	int getLevel();
	void setLevel(int level);
	int getMainScroll();
	void setMainScroll(int mainScroll);
}
