/*
 * Backs a list view with an array of GameStat_Sorting entries, one row per element in array order.
 * getView builds each row from the layout, fills in its position, nickname, percentage, wins and
 * losses, and picks a rank icon from the start of Rang. getCount, getItem and getItemId all index
 * the same array.
 */
package draderio.glow.hockey.online.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import draderio.glow.hockey.online.R;

public class MySimpleArrayAdapter extends BaseAdapter {
		private final Context context;
		GameStat_Sorting[] _gameStats;
		
		public MySimpleArrayAdapter(Context context, GameStat_Sorting[] values) {
			this.context = context;
			this._gameStats = values; 
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated on each call. Passing false leaves attaching the row to the
			// list view while still applying the parent's layout parameters.
			View rowView = inflater.inflate(R.layout.rowlayout, parent, false);
			
			  TextView textView_position = (TextView) rowView.findViewById(R.id.mPosition);
			  TextView textView_nickname = (TextView) rowView.findViewById(R.id.mNickname);
			  TextView textView_prozent = (TextView) rowView.findViewById(R.id.mProzent);
			  TextView textView_wins = (TextView) rowView.findViewById(R.id.mWins);
			  TextView textView_loses = (TextView) rowView.findViewById(R.id.mLoses);
			  ImageView imageView = (ImageView) rowView.findViewById(R.id.icon);
			  
			  // The shown rank is 1-based, so position 0 shows "1. ".
			  textView_position.setText((position + 1) + ". ");
			  textView_nickname.setText(_gameStats[position].nickname);
			  // The value was computed with integer division before being stored as a float, so 2
			  // wins and 1 loss show "66.0 %".
			  textView_prozent.setText(_gameStats[position].prozent + " %");
			  textView_wins.setText("W: "+Integer.toString(_gameStats[position].GAMES_WINS));
			  textView_loses.setText("L: "+Integer.toString(_gameStats[position].GAMES_LOSE));  
			  
			  // Rang must be non-null. Prefixes are tested in this order, so "master2" gets the
			  // master icon; a value matching none keeps the layout's default image.
			  String rang = _gameStats[position].Rang;
			  
			  // Change icon based on Rang
			  if (rang.startsWith("low")) {
			     imageView.setImageResource(R.drawable.low);
			  } else if(rang.startsWith("normal")){
			     imageView.setImageResource(R.drawable.normal);
			  } else if(rang.startsWith("high")){
				  imageView.setImageResource(R.drawable.high);
			  } else if(rang.startsWith("master")){
				  imageView.setImageResource(R.drawable.master);
			  } else if(rang.startsWith("champion")){
				  imageView.setImageResource(R.drawable.champion);
			  }

			return rowView;
		}

		@Override
		public int getCount() {
			return _gameStats.length;
		}

		@Override
		public Object getItem(int position) {
			return _gameStats[position];
		}
		//interface method implementation
		@Override
		public long getItemId(int position) {
			// The row id is simply its position in the array.
			return position;
		}
	}
