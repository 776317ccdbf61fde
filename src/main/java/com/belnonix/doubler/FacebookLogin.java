/*
 * Fragment for the profile and settings page: it shows the user's name and picture, a volume bar,
 * and help, rate and mode entries. It registers itself with MainActivity as the login listener.
 * The user id and name are kept in the "FbFragmentpreferences" store: they are written on pause,
 * login and logout, and read back on resume. Sounds and the animation are prepared in onCreate,
 * before onCreateView finds the views and attaches the click listeners; onViewCreated then shows
 * any profile already held and, once per process, the help dialog.
 */
package com.belnonix.doubler;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.widget.LoginButton;

public class FacebookLogin extends Fragment implements LoginListener {

	TextView nameText;
	TextView modeText;
	ImageView profileImage;
	Boolean loggedIn = false;
	LoginButton loginButton;
	ProfileImageLoader imageLoader ;
	private ImageButton helpButton;
	private LinearLayout helpLayout;
	private LinearLayout rateLayout;
	private LinearLayout modeLayout;
	/**
	 * Starts as the empty literal that onViewCreated compares against, so no image is requested
	 * before preferences are read.
	 */
	private String userId = "";
	private String userName ;
	private SeekBar volumeBar;
	/**
	 * Game volume; the seek bar shows it scaled by 5, so 0.6 becomes progress Math.round(3.0) = 3.
	 */
	float volume;
	Animation zoomAnimation;
	SoundPool soundPool;
	int soundId;
	View rootView;
    @Override
    public View onCreateView(
            LayoutInflater inflater, 
            ViewGroup container, 
            Bundle savedInstanceState) {
    	
    	rootView = inflater.inflate(R.layout.fb_login, container, false);
    	volumeBar = (SeekBar)rootView.findViewById(R.id.gameVolume);
    	helpLayout =  (LinearLayout)rootView.findViewById(R.id.linear_help);
    	rateLayout =  (LinearLayout)rootView.findViewById(R.id.linear_rate);
    	helpButton = (ImageButton) rootView.findViewById(R.id.imageButtonHelp);
    	modeLayout  = (LinearLayout)rootView.findViewById(R.id.linear_mode);
    	modeText = (TextView)rootView.findViewById(R.id.modeTextView);
    	
		// The host must be MainActivity: these casts throw a ClassCastException otherwise.
		volume = ((MainActivity) getActivity()).getVolume();
		volumeBar.setProgress(Math.round(volume*5));
		
		 nameText = (TextView)rootView.findViewById(R.id.profile_name);
		 loginButton =(LoginButton)rootView.findViewById(R.id.login_button);
		 profileImage = (ImageView) rootView.findViewById(R.id.profile_image);
		 imageLoader = new ProfileImageLoader(getActivity());
		 
		 
		 ((MainActivity) getActivity()).setLoginListener(this);
		 
			// Name and login button are made visible here only when the activity reports login as
			// available; onLoggedIn also makes them visible.
			if (((MainActivity) getActivity()).loginAvailable) {
				nameText.setVisibility(View.VISIBLE);
				loginButton.setVisibility(View.VISIBLE);
			}
			// Each click listener receives this fragment so it can act on it.
			rateLayout.setOnClickListener(new RateLayoutClickListener(this));
			helpLayout.setOnClickListener(new HelpLayoutClickListener(this));
			helpButton.setOnClickListener(new HelpButtonClickListener(this));
			modeLayout.setOnClickListener(new ModeClickListener(this));
			volumeBar.setOnSeekBarChangeListener(new VolumeChangeListener(this));
			return rootView;

    	
    }
    
    
    /**
     * Packs the two values under fixed argument keys and sets this fragment as the dialog's target
     * with request code 1.
     */
    void showInfoDialog(int i, float f) {
		Bundle args = new Bundle();
		args.putInt("G72L5", i);
		args.putFloat("5XG2L", f);
		InfoDialogFragment newFragment = new InfoDialogFragment();
		newFragment.setTargetFragment(FacebookLogin.this, 1);
		newFragment.setArguments(args);
		

		newFragment.show(getFragmentManager(), "DisplaySentenceDialog");
	}
    
  /**
   * Falls back to id "1" and name "Guest", the same values onLoggedOut stores, so a first run
   * shows the guest profile; the view update is skipped if the views do not exist yet.
   */
  private void loadPreferences()   {
		
		// Restore preferences
		SharedPreferences settings = getActivity().getSharedPreferences("FbFragmentpreferences", Activity.MODE_PRIVATE);
		userId = settings.getString("8X72R", "1");
		userName = settings.getString("FF7AZ", "Guest");
		if (profileImage!=null) {// only do this if profileImage exists
			imageLoader.displayImage(userId,profileImage);
			nameText.setText(userName);
			
		}
  }
    
    /**
     * Writes the same two keys loadPreferences reads; commit writes synchronously.
     */
    private void savePreferences(){
		
		// Save preferences
		SharedPreferences settings = this.getActivity().getSharedPreferences("FbFragmentpreferences", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("8X72R",userId);
		editor.putString("FF7AZ", userName);// store name
		editor.commit();


	}
	@Override
	public void onLoggedOut() {
		// Resets to the guest defaults and persists them at once, without waiting for onPause.
		userId="1";
		userName="Guest";
		savePreferences();
		if (profileImage!=null) {
			imageLoader.displayImage(userId,profileImage);
			nameText.setText(userName);
		}
		
	}
	/**
	 * The field is set before the bar is touched, so it holds the new value even when the bar
	 * update fails; the bar uses the same ×5 scale as onCreateView.
	 */
	public void setVolume(float f){
        volume = f;
        try{
		this.volumeBar.setProgress(Math.round(f*5));
        }catch (Exception er) {
           // the seek bar may not be created yet
        }
        
	}


	@Override
	public void onLoggedIn(String name, String id) {

		// Unlike onLoggedOut, this updates the views without a null check, so onCreateView must
		// have run; the name and button are shown whatever loginAvailable says.
		this.userId =id;
		this.userName = name;
		savePreferences();
		nameText.setText(userName);
		imageLoader.displayImage(userId,profileImage);
		nameText.setVisibility(View.VISIBLE);
		loginButton.setVisibility(View.VISIBLE);
		
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The pool and animation are created once per fragment instance, before any view exists;
		// onDestroy releases the pool.
		soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                        int status) {
            	
            }
        });
        soundId = soundPool.load(getActivity(), R.raw.sound83, 1);
        zoomAnimation = AnimationUtils.loadAnimation(getActivity(),R.anim.zoom_in_and_out);

    }
    
    
	@Override
	public void onDestroy() {
		super.onDestroy();
		soundPool.release();
	}
	@Override
	public void onPause() {
		super.onPause();  // Always call the superclass method first
        savePreferences();
	}
	@Override
	public void onResume() {
		super.onResume();  // Always call the superclass method first
		// Re-reading on every resume shows the stored profile even when this instance's fields
		// start at their initial values.
		loadPreferences();
		

	}
 
		
	 @Override
	    public void onViewCreated(View view, Bundle savedInstanceState) {
	        super.onViewCreated(view, savedInstanceState);
	        
		 // Skipped while userId still holds its initial literal; onResume then fills the profile
		 // from preferences.
		 if (profileImage!=null&& userId !="") {
				imageLoader.displayImage(this.userId,this.profileImage);
				nameText.setText(this.userName);
				
			}
		 // showHelpOnStart is static on MainActivity, so clearing it means the help dialog opens
		 // once per process, not once per fragment creation.
		 if (MainActivity.showHelpOnStart) {
				showInfoDialog(1, 0.0f);
				MainActivity.showHelpOnStart = false;
			}
	 }   
		
	
}
