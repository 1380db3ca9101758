-- Tables read by the Hibernate mapping in src/main/resources/lsfy.hbm.xml.
DROP TABLE IF EXISTS heliqujian;
DROP TABLE IF EXISTS zhibiao;
DROP TABLE IF EXISTS fayuan;

-- type: 2 gaoyuan, 1 zhongyuan, 0 jichen; alias: names separated by |
CREATE TABLE fayuan (
	id bigint PRIMARY KEY,
	name varchar(100),
	rpt_name varchar(100),
	tdh_name varchar(100),
	alias varchar(500),
	parent_id bigint,
	type integer NOT NULL
);

CREATE TABLE zhibiao (
	id bigint PRIMARY KEY,
	name varchar(200),
	alias varchar(500),
	explanation varchar(1000)
);

-- A value is out of range when op is '>' and value <= threshold, or op is '<' and value >= threshold.
-- fayuan_set ("3,4": court ids) takes precedence over fayuan_type.
CREATE TABLE heliqujian (
	id bigint PRIMARY KEY,
	zhibiao_id bigint NOT NULL,
	op varchar(2),
	threshold integer,
	fayuan_type integer,
	fayuan_set varchar(500),
	description varchar(500)
);
