package draderio.glow.hockey.online.base;

public class GameStat_Sorting implements Comparable<GameStat_Sorting>{
		
		public String nickname=null;
		public String Rang=null;
		public int GAMES_WINS;
		public int GAMES_LOSE;
		public String androidId;
		public int TORE_GESCHOSSEN;
		public int TORE_BEKOMMEN;
		public float prozent ;
		
		public GameStat_Sorting(String snickname, String sRang, int sGAMES_WINS, int sGAMES_LOSE, int sTORE_GESCHOSSEN, int sTORE_BEKOMMEN, String androidId){
			this.nickname=snickname;
			this.Rang=sRang;
			this.GAMES_WINS=sGAMES_WINS;
			this.GAMES_LOSE=sGAMES_LOSE;
			this.androidId=androidId;
			this.TORE_GESCHOSSEN=sTORE_GESCHOSSEN;
			this.TORE_BEKOMMEN=sTORE_BEKOMMEN;
			if(GAMES_WINS+GAMES_LOSE == 0 ){prozent = 0; } 
				else {prozent = GAMES_WINS*100/(GAMES_WINS+GAMES_LOSE);}
		}
		
		@Override
		public int compareTo(GameStat_Sorting compareFruit) {
		    
			int compareQuantity = (int) compareFruit.getProzent(); 
			return (int)( compareQuantity - this.prozent);
		}

		/**
		 * @return the androidId
		 */
		public String getAndroidId() {
			return androidId;
		}

		/**
		 * @param androidId the androidId to set
		 */
		public void setAndroidId(String androidId) {
			this.androidId = androidId;
		}

		/**
		 * @return the prozent
		 */
		public float getProzent() {
			return prozent;
		}

		/**
		 * @param prozent the prozent to set
		 */
		public void setProzent(float prozent) {
			this.prozent = prozent;
		}

		/**
		 * @return the nickname
		 */
		public String getNickname() {
			return nickname;
		}

		/**
		 * @param nickname the nickname to set
		 */
		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		/**
		 * @return the rang
		 */
		public String getRang() {
			return Rang;
		}

		/**
		 * @param rang the rang to set
		 */
		public void setRang(String rang) {
			Rang = rang;
		}

		/**
		 * @return the gAMES_WINS
		 */
		public int getGAMES_WINS() {
			return GAMES_WINS;
		}

		/**
		 * @param gAMES_WINS the gAMES_WINS to set
		 */
		public void setGAMES_WINS(int gAMES_WINS) {
			GAMES_WINS = gAMES_WINS;
		}

		/**
		 * @return the gAMES_LOSE
		 */
		public int getGAMES_LOSE() {
			return GAMES_LOSE;
		}

		/**
		 * @param gAMES_LOSE the gAMES_LOSE to set
		 */
		public void setGAMES_LOSE(int gAMES_LOSE) {
			GAMES_LOSE = gAMES_LOSE;
		}

		/**
		 * @return the tORE_GESCHOSSEN
		 */
		public int getTORE_GESCHOSSEN() {
			return TORE_GESCHOSSEN;
		}

		/**
		 * @param tORE_GESCHOSSEN the tORE_GESCHOSSEN to set
		 */
		public void setTORE_GESCHOSSEN(int tORE_GESCHOSSEN) {
			TORE_GESCHOSSEN = tORE_GESCHOSSEN;
		}

		/**
		 * @return the tORE_BEKOMMEN
		 */
		public int getTORE_BEKOMMEN() {
			return TORE_BEKOMMEN;
		}

		/**
		 * @param tORE_BEKOMMEN the tORE_BEKOMMEN to set
		 */
		public void setTORE_BEKOMMEN(int tORE_BEKOMMEN) {
			TORE_BEKOMMEN = tORE_BEKOMMEN;
		}


	}
