/*
 * Runs a two-player, three-in-a-row game on nine image cells, with a reset button and a result
 * label. onCreate inflates the layout. initialize then binds the views and attaches one click
 * listener to each cell and one to the reset button, and initializeLogic zeroes the game state.
 * Every listener shares the move counter count and the nine cell flags f1 to f9, where 0 is empty,
 * 1 is the odd-move marker and 2 is the even-move marker. Each click on an empty cell places a
 * marker, rechecks all eight lines of three and writes any winner into textview1. The public
 * helper methods at the end are not called by the game code.
 */
package com.my.tattivstatta;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
	
	/**
	 * Markers placed since the last reset. Its parity picks the marker for the next move, and it
	 * advances only when a click lands on an empty cell.
	 */
	private double count = 0;
	/**
	 * Parity of count after the latest move: 1.0 after odd moves, 0.0 after even ones. It is
	 * recomputed before each use.
	 */
	private double rem = 0;
	private double flag = 0;
	/**
	 * Cell states, which the win tests treat as a 3x3 grid read row by row: f1 to f3 are the top
	 * row, f4 to f6 the middle row, f7 to f9 the bottom row.
	 */
	private double f1 = 0;
	private double f2 = 0;
	private double f3 = 0;
	private double f4 = 0;
	private double f5 = 0;
	private double f6 = 0;
	private double f7 = 0;
	private double f8 = 0;
	private double f9 = 0;
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private Button button10;
	private AdView adview1;
	private AdView adview2;
	private TextView textview1;
	/**
	 * Cell views map in order onto the flags: imageview2 is f1 and imageview10 is f9. Each
	 * listener must keep this one-off pairing.
	 */
	private ImageView imageview2;
	private ImageView imageview3;
	private ImageView imageview4;
	private ImageView imageview5;
	private ImageView imageview6;
	private ImageView imageview7;
	private ImageView imageview8;
	private ImageView imageview9;
	private ImageView imageview10;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before initialize, because findViewById returns views only
		// from the inflated hierarchy. initializeLogic runs last because it uses adview1.
		setContentView(R.layout.main);
		initialize();
		initializeLogic();
	}
	
	private void initialize() {
		linear1 = findViewById(R.id.linear1);
		linear2 = findViewById(R.id.linear2);
		linear3 = findViewById(R.id.linear3);
		button10 = findViewById(R.id.button10);
		adview1 = findViewById(R.id.adview1);
		adview2 = findViewById(R.id.adview2);
		textview1 = findViewById(R.id.textview1);
		imageview2 = findViewById(R.id.imageview2);
		imageview3 = findViewById(R.id.imageview3);
		imageview4 = findViewById(R.id.imageview4);
		imageview5 = findViewById(R.id.imageview5);
		imageview6 = findViewById(R.id.imageview6);
		imageview7 = findViewById(R.id.imageview7);
		imageview8 = findViewById(R.id.imageview8);
		imageview9 = findViewById(R.id.imageview9);
		imageview10 = findViewById(R.id.imageview10);
		
		// Starts a new game. It whitens all nine cells and zeroes count and every flag, so the
		// next move again places the odd-move marker. Clearing only the images would leave the
		// cells blocked, since the listeners test flags, not images.
		button10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				count = 0;
				rem = 0;
				imageview2.setImageResource(R.drawable.white);
				imageview3.setImageResource(R.drawable.white);
				imageview4.setImageResource(R.drawable.white);
				imageview5.setImageResource(R.drawable.white);
				imageview6.setImageResource(R.drawable.white);
				imageview7.setImageResource(R.drawable.white);
				imageview8.setImageResource(R.drawable.white);
				imageview9.setImageResource(R.drawable.white);
				imageview10.setImageResource(R.drawable.white);
				f1 = 0;
				f2 = 0;
				f3 = 0;
				f4 = 0;
				f5 = 0;
				f6 = 0;
				f7 = 0;
				f8 = 0;
				f9 = 0;
				// Clears any win message from the previous game.
				textview1.setText("");
			}
		});
		
		// Listener for f1, the top-left cell. The eight cell listeners after it follow the same
		// steps, differing only in their view and flag.
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A click on an occupied cell (flag 1 or 2) does nothing, and count does not
				// advance, so turns alternate only on real moves.
				if (f1 == 0) {
					count++;
					// count holds whole numbers, so the double remainder is exactly 1.0 or 0.0.
					// The first click gives count 1 and rem 1, placing tatta_1 with flag 1. The
					// second gives count 2 and rem 0, placing tatti with flag 2.
					rem = (count % 2);
					if (rem == 1) {
						imageview2.setImageResource(R.drawable.tatta_1);
						f1 = 1;
					}
					else {
						imageview2.setImageResource(R.drawable.tatti);
						f1 = 2;
					}
					// && binds tighter than ||, so this tests eight separate triples: three rows,
					// three columns and two diagonals, each needing all three flags equal to 1.
					// The whole board is rescanned on every move.
					if (f1 == 1 && f2 == 1 && f3 == 1 || f4 == 1 && f5 == 1 && f6 == 1 || f9 == 1 && f8 == 1 && f7 == 1 || f1 == 1 && f4 == 1 && f7 == 1 || f2 == 1 && f5 == 1 && f8 == 1 || f3 == 1 && f6 == 1 && f9 == 1 || f1 == 1 && f5 == 1 && f9 == 1 || f3 == 1 && f5 == 1 && f7 == 1) {
						textview1.setText("Tatta wins");
					}
					// Same eight lines for flag 2. This runs after the flag-1 test, so if both
					// held, this text would be the one left showing. A move that completes no line
					// leaves textview1 unchanged, even on a full board.
					if (f1 == 2 && f2 == 2 && f3 == 2 || f4 == 2 && f5 == 2 && f6 == 2 || f9 == 2 && f8 == 2 && f7 == 2 || f1 == 2 && f4 == 2 && f7 == 2 || f2 == 2 && f5 == 2 && f8 == 2 || f3 == 2 && f6 == 2 && f9 == 2 || f1 == 2 && f5 == 2 && f9 == 2 || f3 == 2 && f5 == 2 && f7 == 2) {
						textview1.setText("Tatti wins");
					}
				}
			}
		});
		
		// Top-middle cell f2. It lies on the top row and the middle column.
		imageview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (f2 == 0) {
					count++;
					rem = (count % 2);
					if (rem == 1) {
						imageview3.setImageResource(R.drawable.tatta_1);
						f2 = 1;
					}
					else {
						imageview3.setImageResource(R.drawable.tatti);
						f2 = 2;
					}
					if (f1 == 1 && f2 == 1 && f3 == 1 || f4 == 1 && f5 == 1 && f6 == 1 || f9 == 1 && f8 == 1 && f7 == 1 || f1 == 1 && f4 == 1 && f7 == 1 || f2 == 1 && f5 == 1 && f8 == 1 || f3 == 1 && f6 == 1 && f9 == 1 || f1 == 1 && f5 == 1 && f9 == 1 || f3 == 1 && f5 == 1 && f7 == 1) {
						textview1.setText("Tatta wins");
					}
					if (f1 == 2 && f2 == 2 && f3 == 2 || f4 == 2 && f5 == 2 && f6 == 2 || f9 == 2 && f8 == 2 && f7 == 2 || f1 == 2 && f4 == 2 && f7 == 2 || f2 == 2 && f5 == 2 && f8 == 2 || f3 == 2 && f6 == 2 && f9 == 2 || f1 == 2 && f5 == 2 && f9 == 2 || f3 == 2 && f5 == 2 && f7 == 2) {
						textview1.setText("Tatti wins");
					}
				}
			}
		});
		
		// Top-right cell f3. It lies on the top row, the right column and the f3-f5-f7 diagonal.
		imageview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (f3 == 0) {
					count++;
					rem = (count % 2);
					if (rem == 1) {
						imageview4.setImageResource(R.drawable.tatta_1);
						f3 = 1;
					}
					else {
						imageview4.setImageResource(R.drawable.tatti);
						f3 = 2;
					}
					if (f1 == 1 && f2 == 1 && f3 == 1 || f4 == 1 && f5 == 1 && f6 == 1 || f9 == 1 && f8 == 1 && f7 == 1 || f1 == 1 && f4 == 1 && f7 == 1 || f2 == 1 && f5 == 1 && f8 == 1 || f3 == 1 && f6 == 1 && f9 == 1 || f1 == 1 && f5 == 1 && f9 == 1 || f3 == 1 && f5 == 1 && f7 == 1) {
						textview1.setText("Tatta wins");
					}
					if (f1 == 2 && f2 == 2 && f3 == 2 || f4 == 2 && f5 == 2 && f6 == 2 || f9 == 2 && f8 == 2 && f7 == 2 || f1 == 2 && f4 == 2 && f7 == 2 || f2 == 2 && f5 == 2 && f8 == 2 || f3 == 2 && f6 == 2 && f9 == 2 || f1 == 2 && f5 == 2 && f9 == 2 || f3 == 2 && f5 == 2 && f7 == 2) {
						textview1.setText("Tatti wins");
					}
				}
			}
		});
		
		// Middle-left cell f4. It lies on the middle row and the left column.
		imageview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (f4 == 0) {
					count++;
					rem = (count % 2);
					if (rem == 1) {
						imageview5.setImageResource(R.drawable.tatta_1);
						f4 = 1;
					}
					else {
						imageview5.setImageResource(R.drawable.tatti);
						f4 = 2;
					}
					if (f1 == 1 && f2 == 1 && f3 == 1 || f4 == 1 && f5 == 1 && f6 == 1 || f9 == 1 && f8 == 1 && f7 == 1 || f1 == 1 && f4 == 1 && f7 == 1 || f2 == 1 && f5 == 1 && f8 == 1 || f3 == 1 && f6 == 1 && f9 == 1 || f1 == 1 && f5 == 1 && f9 == 1 || f3 == 1 && f5 == 1 && f7 == 1) {
						textview1.setText("Tatta wins");
					}
					if (f1 == 2 && f2 == 2 && f3 == 2 || f4 == 2 && f5 == 2 && f6 == 2 || f9 == 2 && f8 == 2 && f7 == 2 || f1 == 2 && f4 == 2 && f7 == 2 || f2 == 2 && f5 == 2 && f8 == 2 || f3 == 2 && f6 == 2 && f9 == 2 || f1 == 2 && f5 == 2 && f9 == 2 || f3 == 2 && f5 == 2 && f7 == 2) {
						textview1.setText("Tatti wins");
					}
				}
			}
		});
		
		// Centre cell f5. It appears in four of the eight win lines: the middle row, the middle
		// column and both diagonals.
		imageview6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (f5 == 0) {
					count++;
					rem = (count % 2);
					if (rem == 1) {
						imageview6.setImageResource(R.drawable.tatta_1);
						f5 = 1;
					}
					else {
						imageview6.setImageResource(R.drawable.tatti);
						f5 = 2;
					}
					if (f1 == 1 && f2 == 1 && f3 == 1 || f4 == 1 && f5 == 1 && f6 == 1 || f9 == 1 && f8 == 1 && f7 == 1 || f1 == 1 && f4 == 1 && f7 == 1 || f2 == 1 && f5 == 1 && f8 == 1 || f3 == 1 && f6 == 1 && f9 == 1 || f1 == 1 && f5 == 1 && f9 == 1 || f3 == 1 && f5 == 1 && f7 == 1) {
						textview1.setText("Tatta wins");
					}
					if (f1 == 2 && f2 == 2 && f3 == 2 || f4 == 2 && f5 == 2 && f6 == 2 || f9 == 2 && f8 == 2 && f7 == 2 || f1 == 2 && f4 == 2 && f7 == 2 || f2 == 2 && f5 == 2 && f8 == 2 || f3 == 2 && f6 == 2 && f9 == 2 || f1 == 2 && f5 == 2 && f9 == 2 || f3 == 2 && f5 == 2 && f7 == 2) {
						textview1.setText("Tatti wins");
					}
				}
			}
		});
		
		// Middle-right cell f6. It lies on the middle row and the right column.
		imageview7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (f6 == 0) {
					count++;
					rem = (count % 2);
					if (rem == 1) {
						imageview7.setImageResource(R.drawable.tatta_1);
						f6 = 1;
					}
					else {
						imageview7.setImageResource(R.drawable.tatti);
						f6 = 2;
					}
					if (f1 == 1 && f2 == 1 && f3 == 1 || f4 == 1 && f5 == 1 && f6 == 1 || f9 == 1 && f8 == 1 && f7 == 1 || f1 == 1 && f4 == 1 && f7 == 1 || f2 == 1 && f5 == 1 && f8 == 1 || f3 == 1 && f6 == 1 && f9 == 1 || f1 == 1 && f5 == 1 && f9 == 1 || f3 == 1 && f5 == 1 && f7 == 1) {
						textview1.setText("Tatta wins");
					}
					if (f1 == 2 && f2 == 2 && f3 == 2 || f4 == 2 && f5 == 2 && f6 == 2 || f9 == 2 && f8 == 2 && f7 == 2 || f1 == 2 && f4 == 2 && f7 == 2 || f2 == 2 && f5 == 2 && f8 == 2 || f3 == 2 && f6 == 2 && f9 == 2 || f1 == 2 && f5 == 2 && f9 == 2 || f3 == 2 && f5 == 2 && f7 == 2) {
						textview1.setText("Tatti wins");
					}
				}
			}
		});
		
		// Bottom-left cell f7. It lies on the bottom row, the left column and the f3-f5-f7
		// diagonal.
		imageview8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (f7 == 0) {
					count++;
					rem = (count % 2);
					if (rem == 1) {
						imageview8.setImageResource(R.drawable.tatta_1);
						f7 = 1;
					}
					else {
						imageview8.setImageResource(R.drawable.tatti);
						f7 = 2;
					}
					if (f1 == 1 && f2 == 1 && f3 == 1 || f4 == 1 && f5 == 1 && f6 == 1 || f9 == 1 && f8 == 1 && f7 == 1 || f1 == 1 && f4 == 1 && f7 == 1 || f2 == 1 && f5 == 1 && f8 == 1 || f3 == 1 && f6 == 1 && f9 == 1 || f1 == 1 && f5 == 1 && f9 == 1 || f3 == 1 && f5 == 1 && f7 == 1) {
						textview1.setText("Tatta wins");
					}
					if (f1 == 2 && f2 == 2 && f3 == 2 || f4 == 2 && f5 == 2 && f6 == 2 || f9 == 2 && f8 == 2 && f7 == 2 || f1 == 2 && f4 == 2 && f7 == 2 || f2 == 2 && f5 == 2 && f8 == 2 || f3 == 2 && f6 == 2 && f9 == 2 || f1 == 2 && f5 == 2 && f9 == 2 || f3 == 2 && f5 == 2 && f7 == 2) {
						textview1.setText("Tatti wins");
					}
				}
			}
		});
		
		// Bottom-middle cell f8. It lies on the bottom row and the middle column.
		imageview9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (f8 == 0) {
					count++;
					rem = (count % 2);
					if (rem == 1) {
						imageview9.setImageResource(R.drawable.tatta_1);
						f8 = 1;
					}
					else {
						imageview9.setImageResource(R.drawable.tatti);
						f8 = 2;
					}
					if (f1 == 1 && f2 == 1 && f3 == 1 || f4 == 1 && f5 == 1 && f6 == 1 || f9 == 1 && f8 == 1 && f7 == 1 || f1 == 1 && f4 == 1 && f7 == 1 || f2 == 1 && f5 == 1 && f8 == 1 || f3 == 1 && f6 == 1 && f9 == 1 || f1 == 1 && f5 == 1 && f9 == 1 || f3 == 1 && f5 == 1 && f7 == 1) {
						textview1.setText("Tatta wins");
					}
					if (f1 == 2 && f2 == 2 && f3 == 2 || f4 == 2 && f5 == 2 && f6 == 2 || f9 == 2 && f8 == 2 && f7 == 2 || f1 == 2 && f4 == 2 && f7 == 2 || f2 == 2 && f5 == 2 && f8 == 2 || f3 == 2 && f6 == 2 && f9 == 2 || f1 == 2 && f5 == 2 && f9 == 2 || f3 == 2 && f5 == 2 && f7 == 2) {
						textview1.setText("Tatti wins");
					}
				}
			}
		});
		
		// Bottom-right cell f9. It lies on the bottom row, the right column and the f1-f5-f9
		// diagonal.
		imageview10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (f9 == 0) {
					count++;
					rem = (count % 2);
					if (rem == 1) {
						imageview10.setImageResource(R.drawable.tatta_1);
						f9 = 1;
					}
					else {
						imageview10.setImageResource(R.drawable.tatti);
						f9 = 2;
					}
					if (f1 == 1 && f2 == 1 && f3 == 1 || f4 == 1 && f5 == 1 && f6 == 1 || f9 == 1 && f8 == 1 && f7 == 1 || f1 == 1 && f4 == 1 && f7 == 1 || f2 == 1 && f5 == 1 && f8 == 1 || f3 == 1 && f6 == 1 && f9 == 1 || f1 == 1 && f5 == 1 && f9 == 1 || f3 == 1 && f5 == 1 && f7 == 1) {
						textview1.setText("Tatta wins");
					}
					if (f1 == 2 && f2 == 2 && f3 == 2 || f4 == 2 && f5 == 2 && f6 == 2 || f9 == 2 && f8 == 2 && f7 == 2 || f1 == 2 && f4 == 2 && f7 == 2 || f2 == 2 && f5 == 2 && f8 == 2 || f3 == 2 && f6 == 2 && f9 == 2 || f1 == 2 && f5 == 2 && f9 == 2 || f3 == 2 && f5 == 2 && f7 == 2) {
						textview1.setText("Tatti wins");
					}
				}
			}
		});
	}
	
	private void initializeLogic() {
		// Repeats the field initial values so a fresh layout starts with no moves. rem is left
		// alone because each move recomputes it before reading it.
		count = 0;
		f1 = 0;
		f2 = 0;
		f3 = 0;
		f4 = 0;
		f5 = 0;
		f6 = 0;
		f7 = 0;
		f8 = 0;
		f9 = 0;
		// Gives the first ad view a fully opaque ARGB background. adview2 is not changed here.
		adview1.setBackgroundColor(0xFFD7CCC8);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		// Only forwards to the superclass; nothing in this activity reacts to returned results.
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Shows _s as a short toast built on the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// getLocationInWindow fills the array with x then y, relative to the window rather than
		// the screen. Index 0 is x.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		// Same call as getLocationX. Index 1 is the y coordinate.
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max){
		// A new Random is built on each call. nextInt(bound) returns 0 to bound-1, so adding _min
		// gives an inclusive range: _min 1 and _max 6 give nextInt(6), which is 0..5, then 1..6.
		// If _max is below _min the bound is zero or negative, and nextInt throws
		// IllegalArgumentException.
		java.util.Random random = new java.util.Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list){
		ArrayList<Double> _result = new ArrayList<Double>();
		// The sparse array can keep entries whose value is false, so only true values are copied.
		// Positions are stored as doubles: checked rows 0 and 3 give [0.0, 3.0].
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels using the display density: at density 2.0, an input of 10 returns
		// 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Width in physical pixels, not dp. Compare it with getDip results, not with raw dp
		// numbers.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		// Height in physical pixels, taken from the same display metrics as the width.
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
