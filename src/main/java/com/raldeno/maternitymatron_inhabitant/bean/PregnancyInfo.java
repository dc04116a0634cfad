/*
 * Holds a pregnancy record: a status string, a childbirth date string and a nested BabyInfo with
 * the baby's id, name, sex, birthday, birth mode and weeks. getBaby returns the same object given
 * to setBaby, so edits through it change this record.
 */
package com.raldeno.maternitymatron_inhabitant.bean;

public class PregnancyInfo {
	/**
	 * Null until setBaby is called.
	 */
	private PregnancyInfo.BabyInfo baby;
	private String childbirthDate;
	private String pregnancyStatus;

	public PregnancyInfo.BabyInfo getBaby() {
		return this.baby;
	}

	public void setBaby(PregnancyInfo.BabyInfo baby) {
		this.baby = baby;
	}

	public String getChildbirthDate() {
		return this.childbirthDate;
	}

	public void setChildbirthDate(String childbirthDate) {
		this.childbirthDate = childbirthDate;
	}

	public String getPregnancyStatus() {
		return this.pregnancyStatus;
	}

	public void setPregnancyStatus(String pregnancyStatus) {
		this.pregnancyStatus = pregnancyStatus;
	}

	/**
	 * Static, so a BabyInfo can be created and filled without an outer PregnancyInfo.
	 */
	public static class BabyInfo {
		private String biBirthMode;
		private String biBirthday;
		private String biId;
		private String biName;
		private String biSex;
		/**
		 * A String here, unlike the int pciWeek in PregnancyCheckItem, so comparing the two needs
		 * parsing.
		 */
		private String biWeeks;

		public BabyInfo() {
		}

		public String getBiBirthMode() {
			return this.biBirthMode;
		}

		public void setBiBirthMode(String biBirthMode) {
			this.biBirthMode = biBirthMode;
		}

		public String getBiBirthday() {
			return this.biBirthday;
		}

		public void setBiBirthday(String biBirthday) {
			this.biBirthday = biBirthday;
		}

		public String getBiId() {
			return this.biId;
		}

		public void setBiId(String biId) {
			this.biId = biId;
		}

		public String getBiName() {
			return this.biName;
		}

		public void setBiName(String biName) {
			this.biName = biName;
		}

		public String getBiSex() {
			return this.biSex;
		}

		public void setBiSex(String biSex) {
			this.biSex = biSex;
		}

		public String getBiWeeks() {
			return this.biWeeks;
		}

		public void setBiWeeks(String biWeeks) {
			this.biWeeks = biWeeks;
		}
	}
}
