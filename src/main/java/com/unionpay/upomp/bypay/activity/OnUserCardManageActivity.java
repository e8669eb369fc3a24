package com.unionpay.upomp.bypay.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.other.CancelRemoveCardListener;
import com.unionpay.upomp.bypay.other.ChangeDefaultCardListener;
import com.unionpay.upomp.bypay.other.CancelChangeDefaultListener;
import com.unionpay.upomp.bypay.other.RemoveCardListener;
import com.unionpay.upomp.bypay.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing the user's bound cards. Tapping a row selects it and reveals its set-default and
 * delete actions. The list itself is loaded by the AsyncClass task that initViews starts.
 */
public class OnUserCardManageActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Row whose actions are showing. The confirm dialogs read that card from the AppState arrays
	 * at this index. It is static, so every instance shares it, and the load task resets it to 0.
	 */
	public static int selectedIndex = 0;
	public static int cardCount;
	public static boolean hasLinkError = false;
	/**
	 * Row whose actions were last revealed, or -1 when none is. It is used to hide that row's
	 * actions when another row is picked.
	 */
	public static int lastSelectedIndex = -1;
	
	private RelativeLayout.LayoutParams[] itemLayoutParams = null;
	private View[] itemViews = null;
	private List cardItems;
	public LinearLayout cardListLayout;
	/**
	 * True until the first row tap in this instance. The first tap has no earlier row to collapse.
	 */
	private boolean isFirstSelection = true;

	
	// Define all components
	private Button returnButton;
	private Button addCardButton;
	public RelativeLayout cardListContainer;
	private RelativeLayout mainDialogLayout;

	
	private void initViews()
	{
		//  Initialize the interface
	
		mainDialogLayout = (RelativeLayout) findViewById(Utils.getResourceId(Utils.resPackage, "id", "main_dialog_onuser_cardmanage"));
		mainDialogLayout.addView(Utils.createDialogView(this));
	
		returnButton = (Button) findViewById(Utils.getResourceId(Utils.resPackage, "id", "btn_return_onuser_cardmanage"));
		returnButton.setOnClickListener(this);
		addCardButton = (Button) findViewById(Utils.getResourceId(Utils.resPackage, "id", "btn_addcard_onuser_cardmanage"));
		addCardButton.setOnClickListener(this);
		cardListContainer = (RelativeLayout) findViewById(Utils.getResourceId(Utils.resPackage, "id", "rl_onuser_cardmanage"));
		
		// Load the bound card list asynchronously
		new OnUserCardManageActivity$AsyncClass(this).execute(new Integer[0]);
	}
	
	
	/**
	 * Rebuilds the rows with one holder per card. number must not exceed the length of the
	 * AppState card arrays, because populateCardViews indexes them by row. Zero only clears the
	 * container and leaves cardItems as it was.
	 */
	final void updateCardList(int number)
	{
		if(number != 0)
		{
			cardItems = null;
			cardItems = new ArrayList();
			
			for(int i=0; i<number; i++)
				cardItems.add(new OnUserCardManageActivity$myList(this));
			populateCardViews();
		}
		else
			cardListContainer.removeAllViews();
	}
	
	
	/**
	 * Inflates one row per holder and fills it from the AppState arrays at the same index. Holders
	 * made by updateCardList start unselected, so every row starts with its actions hidden.
	 */
	private void populateCardViews()
	{
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		itemViews = new View[cardItems.size()];
		itemLayoutParams = new RelativeLayout.LayoutParams[cardItems.size()];
		
		// Empty the previous list before a new one replaces it.
		if(cardListLayout != null)
			cardListLayout.removeAllViews();
		
		cardListLayout = new LinearLayout(this);
		cardListLayout.setOrientation(LinearLayout.VERTICAL);			
		
		for(int i=0; i<cardItems.size(); i++)
		{
			// The array was just allocated, so every row is inflated anew.
			if(itemViews[i] == null)
			{
				itemViews[i] = inflater.inflate(
					Utils.getResourceId(Utils.resPackage, "layout", "upomp_bypay_cardlist_content"), null);
			}		
			
			//  Bind controls 
			((OnUserCardManageActivity$myList)cardItems.get(i)).titleText = (TextView) itemViews[i].findViewById(
				Utils.getResourceId(Utils.resPackage, "id", "tv_card_info_content_list_title"));
			((OnUserCardManageActivity$myList)cardItems.get(i)).icon = (ImageView) itemViews[i].findViewById(
				Utils.getResourceId(Utils.resPackage, "id", "iv_default_icon"));
			((OnUserCardManageActivity$myList)cardItems.get(i)).defaultCardLayout = (RelativeLayout) itemViews[i].findViewById(
				Utils.getResourceId(Utils.resPackage, "id", "rl_default_card_list_title"));
			((OnUserCardManageActivity$myList)cardItems.get(i)).deleteLayout = (RelativeLayout) itemViews[i].findViewById(
				Utils.getResourceId(Utils.resPackage, "id", "rl_del_card_list_title"));
			((OnUserCardManageActivity$myList)cardItems.get(i)).infoLayout = (RelativeLayout) itemViews[i].findViewById(
				Utils.getResourceId(Utils.resPackage, "id", "rl_card_info_content_list_title"));
			((OnUserCardManageActivity$myList)cardItems.get(i)).defaultContentLayout = (RelativeLayout) itemViews[i].findViewById(
				Utils.getResourceId(Utils.resPackage, "id", "rl_default_card_content_list_title"));
			((OnUserCardManageActivity$myList)cardItems.get(i)).deleteContentLayout = (RelativeLayout) itemViews[i].findViewById(
				Utils.getResourceId(Utils.resPackage, "id", "rl_del_card_content_list_title"));
			
			//  Set control text
			String type;
			// Type code "00" shows as debit, "01" as credit, and anything else as unknown. The
			// title reads bank, type, then the last four digits of the card number.
			if(AppState.cardTypes[i].equals("00"))
				type = getResources().getString(Utils.getResourceId(Utils.resPackage, "string", "upomp_bypay_debitcard"));
			else if(AppState.cardTypes[i].equals("01"))
				type = getResources().getString(Utils.getResourceId(Utils.resPackage, "string", "upomp_bypay_creditcard"));
			else
				type = getResources().getString(Utils.getResourceId(Utils.resPackage, "string", "upomp_bypay_cardunknown")); 
			
			((OnUserCardManageActivity$myList)cardItems.get(i)).titleText.setText(AppState.bankNames[i] + " - " + type + " - " + 
				tailOf(AppState.cardNumbers[i], 4));
			// A flag of "1" marks the default card and shows its icon.
			if(AppState.defaultFlags[i].equals("1"))
				((OnUserCardManageActivity$myList)cardItems.get(i)).icon.setVisibility(View.VISIBLE);
			else
				((OnUserCardManageActivity$myList)cardItems.get(i)).icon.setVisibility(View.GONE);
			
			if(((OnUserCardManageActivity$myList)cardItems.get(i)).selected)
			{
				((OnUserCardManageActivity$myList)cardItems.get(i)).deleteLayout.setVisibility(View.VISIBLE);
				// The default card offers only delete, never set-as-default.
				if(AppState.defaultFlags[i].equals("1"))
					((OnUserCardManageActivity$myList)cardItems.get(i)).defaultCardLayout.setVisibility(View.GONE);
				else
					((OnUserCardManageActivity$myList)cardItems.get(i)).defaultCardLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				((OnUserCardManageActivity$myList)cardItems.get(i)).deleteLayout.setVisibility(View.GONE);
				((OnUserCardManageActivity$myList)cardItems.get(i)).defaultCardLayout.setVisibility(View.GONE);
			}
			
			((OnUserCardManageActivity$myList)cardItems.get(i)).infoLayout.setFocusable(false);
			((OnUserCardManageActivity$myList)cardItems.get(i)).infoLayout.setOnClickListener(this);
			((OnUserCardManageActivity$myList)cardItems.get(i)).defaultContentLayout.setFocusable(false);
			((OnUserCardManageActivity$myList)cardItems.get(i)).defaultContentLayout.setOnClickListener(this);
			((OnUserCardManageActivity$myList)cardItems.get(i)).deleteContentLayout.setFocusable(false);
			((OnUserCardManageActivity$myList)cardItems.get(i)).deleteContentLayout.setOnClickListener(this);
			
			// Each row gets margins of 20 left, 10 top, 10 right and 0 bottom, in pixels.
			ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT);
			margin.setMargins(20, 10, 10, 0);
			itemLayoutParams[i] = new RelativeLayout.LayoutParams(margin);
			
			itemViews[i].setLayoutParams(itemLayoutParams[i]);
			cardListLayout.addView(itemViews[i]);
		}

		//  show
		cardListContainer.removeAllViews();
		// The container holds a single child, the new vertical list.
		cardListContainer.addView(cardListLayout);
	}
	
	
	/**
	 * Taps are ignored while Utils.isFastClick(). Return and add-card open another screen and finish
	 * this one. The selected row's set-default and delete areas open a confirm dialog, and an info
	 * area moves the selection.
	 */
	@Override
	public void onClick(View v)
	{
	
		if (!Utils.isFastClick())
		{
			// return button
			
			if (v == returnButton)
			{
				Intent intent = new Intent(AppState.currentContext, OnUserUserManageActivity.class);
				AppState.activity.startActivity(intent);
				
				AppState.activity.finish();
			}	
			else if (v == addCardButton)
			{
				Intent intent = new Intent(AppState.currentContext, OnUserBindCardPanActivity.class);
				AppState.activity.startActivity(intent);
				
				AppState.activity.finish();
			}
			else if (v == ((OnUserCardManageActivity$myList)cardItems.get(selectedIndex)).defaultContentLayout)
			{
				// The dialog names the card at selectedIndex, so that index must still match the
				// AppState arrays.
				AlertDialog.Builder builder = new AlertDialog.Builder(AppState.currentContext);
				
				String text = getResources().getString(Utils.getResourceId(Utils.resPackage, "string", 
					"upomp_bypay_affirmchangedefultcard")) + AppState.bankNames[selectedIndex] + "-" + 
					Utils.cardTypeName(AppState.cardTypes[selectedIndex]) + "-" + 
					Utils.maskString(AppState.cardNumbers[selectedIndex], 6, 4) + "]";

				builder.setTitle(getResources().getString(Utils.getResourceId(Utils.resPackage, "string", 
					"upomp_bypay_changedefultcard")));
				builder.setMessage(text);
				builder.setPositiveButton(getResources().getString(Utils.getResourceId(Utils.resPackage, "string", 
					"upomp_bypay_affirm")), new ChangeDefaultCardListener(this));
				builder.setNegativeButton(getResources().getString(Utils.getResourceId(Utils.resPackage, "string", 
					"upomp_bypay_cancel")), new CancelChangeDefaultListener(this));
				builder.show();
			}
			else if (v == ((OnUserCardManageActivity$myList)cardItems.get(selectedIndex)).deleteContentLayout)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(AppState.currentContext);
				
				String text = getResources().getString(Utils.getResourceId(Utils.resPackage, "string", 
					"upomp_bypay_affirmremovecard")) + AppState.bankNames[selectedIndex] + "-" + 
					Utils.cardTypeName(AppState.cardTypes[selectedIndex]) + "-" + 
					Utils.maskString(AppState.cardNumbers[selectedIndex], 6, 4) + "]";

				builder.setTitle(getResources().getString(Utils.getResourceId(Utils.resPackage, "string", 
					"upomp_bypay_removecard")));
				builder.setMessage(text);
				builder.setPositiveButton(getResources().getString(Utils.getResourceId(Utils.resPackage, "string", 
					"upomp_bypay_affirm")), new RemoveCardListener(this));
				builder.setNegativeButton(getResources().getString(Utils.getResourceId(Utils.resPackage, "string", 
					"upomp_bypay_cancel")), new CancelRemoveCardListener(this));
				builder.show();
			}
		
			// This also runs after the button branches. The tapped view is matched against every
			// row's info area.
			if(cardItems != null)
			{
				for(int i=0; i<cardItems.size(); i++)
				{
					if(v == ((OnUserCardManageActivity$myList)cardItems.get(i)).infoLayout)
					{
						// The first tap only expands a row, since no row is open yet.
						if(isFirstSelection)
						{
							isFirstSelection = false;
							if(AppState.defaultFlags[i].equals("1"))
								((OnUserCardManageActivity$myList)cardItems.get(i)).defaultCardLayout.setVisibility(View.GONE);
							else
								((OnUserCardManageActivity$myList)cardItems.get(i)).defaultCardLayout.setVisibility(View.VISIBLE);
							((OnUserCardManageActivity$myList)cardItems.get(i)).deleteLayout.setVisibility(View.VISIBLE);		
							
							OnUserCardManageActivity.selectedIndex = i;
							OnUserCardManageActivity.lastSelectedIndex = i;
						}
						else
						{
							// Tapping the row already selected changes nothing, and its actions
							// stay shown.
							if(lastSelectedIndex != i)
							{
								OnUserCardManageActivity.selectedIndex = i;
								((OnUserCardManageActivity$myList)cardItems.get(lastSelectedIndex)).deleteLayout.setVisibility(View.GONE);
								((OnUserCardManageActivity$myList)cardItems.get(lastSelectedIndex)).defaultCardLayout.setVisibility(View.GONE);
								if(AppState.defaultFlags[i].equals("1"))
									((OnUserCardManageActivity$myList)cardItems.get(i)).defaultCardLayout.setVisibility(View.GONE);
								else
									((OnUserCardManageActivity$myList)cardItems.get(i)).defaultCardLayout.setVisibility(View.VISIBLE);
								
								((OnUserCardManageActivity$myList)cardItems.get(i)).deleteLayout.setVisibility(View.VISIBLE);
								// selectedIndex was just set to i, so this records the new row as
								// the open one.
								lastSelectedIndex = selectedIndex;
							}
						}
						// A view belongs to only one row, so stop at the first match.
						break;
					}
				}
			}
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(Utils.getResourceId(Utils.resPackage, "layout", "upomp_bypay_onuser_cardmanage"));

		// Other classes act on this screen through AppState. These must point here before
		// initViews starts the load task, which reads AppState.activity.
		AppState.currentContext = this;
		AppState.activity = this;
			
		initViews();
	}
	
	
	 @Override
	 public boolean onKeyDown (int keyCode, KeyEvent keyEvent)
	 {
		 // Only the first Back press is handled, and auto-repeats are ignored. Returning false
		 // leaves the key unconsumed here.
		 if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0)
		 {
			Utils.exitPay();
		 }
		 return false;
	 }

	/**
	 * Returns the last size characters of text. text must be at least size long or substring
	 * throws. "6222001234567890" with 4 gives "7890".
	 */
	private String tailOf(String text, int size)
	{
		int len = text.length();
		return text.substring(len - size);
	}
	
	/**
	 * Static route to tailOf, used by the load task.
	 */
	public static String getCardTail(OnUserCardManageActivity manageActivity, String text, int size)
	{
		return manageActivity.tailOf(text, size);
	}
}
