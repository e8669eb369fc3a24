/*
 * Shows the user's bound bank cards and lets one be chosen to become the default or to be removed.
 * onCreate points AppState at this screen and calls initViews, which starts CardListTask. The task
 * sends a request and polls AppState.response on a background thread. Back on the UI thread it
 * copies the parsed cards into parallel AppState arrays and calls updateCardList, which builds one
 * CardRow per card; populateCardViews then fills each row from those same arrays by index. onClick
 * tracks the chosen row in static index fields and opens confirm dialogs whose listeners receive
 * this activity.
 */
package com.unionpay.upomp.bypay.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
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
import com.unionpay.upomp.bypay.other.BindCardListResponse;
import com.unionpay.upomp.bypay.other.CancelRemoveCardListener;
import com.unionpay.upomp.bypay.other.ChangeDefaultCardListener;
import com.unionpay.upomp.bypay.other.CancelChangeDefaultListener;
import com.unionpay.upomp.bypay.other.CardInfo;
import com.unionpay.upomp.bypay.other.CardListResult;
import com.unionpay.upomp.bypay.other.MessageParser;
import com.unionpay.upomp.bypay.other.NetworkConnection;
import com.unionpay.upomp.bypay.other.RemoveCardListener;
import com.unionpay.upomp.bypay.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen listing the user's bound cards. Tapping a row selects it and reveals its set-default and
 * delete actions. The list itself is loaded by the CardListTask that initViews starts.
 */
public class OnUserCardManageActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Row whose actions are shown and which the confirm dialogs describe. It is static, so it is
	 * shared across instances; handleResult resets it to 0 on each successful load.
	 */
	public static int selectedIndex = 0;
	/**
	 * Set to 0 at the start of handleResult, and to the list size when the response code leads to
	 * the list being shown.
	 */
	public static int cardCount;
	/**
	 * Cleared at the start of each fetch and set when the result is null or its code is not one of
	 * the two that show the list.
	 */
	public static boolean hasLinkError = false;
	/**
	 * Row whose action strips are currently visible; handleResult sets it to -1 after a successful
	 * load, until a row is tapped.
	 */
	public static int lastSelectedIndex = -1;
	
	/**
	 * Both arrays are recreated with one slot per CardRow on every populateCardViews call.
	 */
	private RelativeLayout.LayoutParams[] itemLayoutParams = null;
	private View[] itemViews = null;
	/**
	 * One CardRow per card, in the same order as the AppState card arrays; it is rebuilt by
	 * updateCardList, so every row starts unselected.
	 */
	private List cardItems;
	public LinearLayout cardListLayout;
	/**
	 * Per instance: true until the first row tap, because that first tap has no earlier row whose
	 * strips need hiding.
	 */
	private boolean isFirstSelection = true;

	
	// Define all components
	private Button returnButton;
	private Button addCardButton;
	public RelativeLayout cardListContainer;
	private RelativeLayout mainDialogLayout;

	
	/**
	 * Finds the header controls and starts the card load; the task's result fills
	 * cardListContainer later, on the UI thread.
	 */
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
		new CardListTask(this).execute(new Integer[0]);
	}
	
	
	/**
	 * Rebuilds the rows for number cards, or empties the container when number is 0. Row text is
	 * read from the AppState card arrays by index, so number must not exceed their length;
	 * handleResult passes exactly that length. Example: number 3 gives three new unselected
	 * CardRows and three inflated row views.
	 */
	final void updateCardList(int number)
	{
		if(number != 0)
		{
			cardItems = null;
			cardItems = new ArrayList();
			
			for(int i=0; i<number; i++)
				cardItems.add(new CardRow(this));
			populateCardViews();
		}
		else
			cardListContainer.removeAllViews();
	}
	
	
	/**
	 * Inflates one row view per CardRow, binds its controls into that CardRow, and sets its text
	 * and visibility from the AppState arrays at the same index. The rows are stacked in a new
	 * vertical LinearLayout that replaces the container's contents.
	 */
	private void populateCardViews()
	{
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		itemViews = new View[cardItems.size()];
		itemLayoutParams = new RelativeLayout.LayoutParams[cardItems.size()];
		
		if(cardListLayout != null)
			cardListLayout.removeAllViews();
		
		cardListLayout = new LinearLayout(this);
		cardListLayout.setOrientation(LinearLayout.VERTICAL);			
		
		for(int i=0; i<cardItems.size(); i++)
		{
			if(itemViews[i] == null)
			{
				itemViews[i] = inflater.inflate(
					Utils.getResourceId(Utils.resPackage, "layout", "upomp_bypay_cardlist_content"), null);
			}		
			
			//  Bind controls 
			((CardRow)cardItems.get(i)).titleText = (TextView) itemViews[i].findViewById(
				Utils.getResourceId(Utils.resPackage, "id", "tv_card_info_content_list_title"));
			((CardRow)cardItems.get(i)).icon = (ImageView) itemViews[i].findViewById(
				Utils.getResourceId(Utils.resPackage, "id", "iv_default_icon"));
			((CardRow)cardItems.get(i)).defaultCardLayout = (RelativeLayout) itemViews[i].findViewById(
				Utils.getResourceId(Utils.resPackage, "id", "rl_default_card_list_title"));
			((CardRow)cardItems.get(i)).deleteLayout = (RelativeLayout) itemViews[i].findViewById(
				Utils.getResourceId(Utils.resPackage, "id", "rl_del_card_list_title"));
			((CardRow)cardItems.get(i)).infoLayout = (RelativeLayout) itemViews[i].findViewById(
				Utils.getResourceId(Utils.resPackage, "id", "rl_card_info_content_list_title"));
			((CardRow)cardItems.get(i)).defaultContentLayout = (RelativeLayout) itemViews[i].findViewById(
				Utils.getResourceId(Utils.resPackage, "id", "rl_default_card_content_list_title"));
			((CardRow)cardItems.get(i)).deleteContentLayout = (RelativeLayout) itemViews[i].findViewById(
				Utils.getResourceId(Utils.resPackage, "id", "rl_del_card_content_list_title"));
			
			//  Set control text
			String type;
			// Type code "00" gives the debit string, "01" the credit string, and any other value
			// the unknown string. The title is bank, type and the last four characters from
			// tailOf; a number ending in EFGH gives "<bank> - <type> - EFGH".
			if(AppState.cardTypes[i].equals("00"))
				type = getResources().getString(Utils.getResourceId(Utils.resPackage, "string", "upomp_bypay_debitcard"));
			else if(AppState.cardTypes[i].equals("01"))
				type = getResources().getString(Utils.getResourceId(Utils.resPackage, "string", "upomp_bypay_creditcard"));
			else
				type = getResources().getString(Utils.getResourceId(Utils.resPackage, "string", "upomp_bypay_cardunknown")); 
			
			((CardRow)cardItems.get(i)).titleText.setText(AppState.bankNames[i] + " - " + type + " - " + 
				tailOf(AppState.cardNumbers[i], 4));
			// Only a flag of exactly "1" shows the default icon.
			if(AppState.defaultFlags[i].equals("1"))
				((CardRow)cardItems.get(i)).icon.setVisibility(View.VISIBLE);
			else
				((CardRow)cardItems.get(i)).icon.setVisibility(View.GONE);
			
			// A selected row shows its delete strip, and shows its set-default strip only when it
			// is not already the default; an unselected row hides both.
			if(((CardRow)cardItems.get(i)).selected)
			{
				((CardRow)cardItems.get(i)).deleteLayout.setVisibility(View.VISIBLE);
				if(AppState.defaultFlags[i].equals("1"))
					((CardRow)cardItems.get(i)).defaultCardLayout.setVisibility(View.GONE);
				else
					((CardRow)cardItems.get(i)).defaultCardLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				((CardRow)cardItems.get(i)).deleteLayout.setVisibility(View.GONE);
				((CardRow)cardItems.get(i)).defaultCardLayout.setVisibility(View.GONE);
			}
			
			((CardRow)cardItems.get(i)).infoLayout.setFocusable(false);
			((CardRow)cardItems.get(i)).infoLayout.setOnClickListener(this);
			((CardRow)cardItems.get(i)).defaultContentLayout.setFocusable(false);
			((CardRow)cardItems.get(i)).defaultContentLayout.setOnClickListener(this);
			((CardRow)cardItems.get(i)).deleteContentLayout.setFocusable(false);
			((CardRow)cardItems.get(i)).deleteContentLayout.setOnClickListener(this);
			
			ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT);
			// Margins are left 20, top 10, right 10 and bottom 0, in pixels.
			margin.setMargins(20, 10, 10, 0);
			itemLayoutParams[i] = new RelativeLayout.LayoutParams(margin);
			
			itemViews[i].setLayoutParams(itemLayoutParams[i]);
			cardListLayout.addView(itemViews[i]);
		}

		//  show
		cardListContainer.removeAllViews();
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
				// AppState.activity is this screen once onCreate has run, so finish closes it
				// after starting the next screen.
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
			else if (v == ((CardRow)cardItems.get(selectedIndex)).defaultContentLayout)
			{
				// Only the selected row's set-default area can match here. The message is the
				// prompt string followed by the bank, Utils.cardTypeName of the type code, and the
				// number passed through Utils.maskString with 6 and 4, closed with "]".
				AlertDialog.Builder builder = new AlertDialog.Builder(AppState.currentContext);
				
				String text = getResources().getString(Utils.getResourceId(Utils.resPackage, "string", 
					"upomp_bypay_affirmchangedefultcard")) + AppState.bankNames[selectedIndex] + "-" + 
					Utils.cardTypeName(AppState.cardTypes[selectedIndex]) + "-" + 
					Utils.maskString(AppState.cardNumbers[selectedIndex], 6, 4) + "]";

				builder.setTitle(getResources().getString(Utils.getResourceId(Utils.resPackage, "string", 
					"upomp_bypay_changedefultcard")));
				builder.setMessage(text);
				// Both listeners receive this activity; the confirm listener is the one given the
				// change-default action.
				builder.setPositiveButton(getResources().getString(Utils.getResourceId(Utils.resPackage, "string", 
					"upomp_bypay_affirm")), new ChangeDefaultCardListener(this));
				builder.setNegativeButton(getResources().getString(Utils.getResourceId(Utils.resPackage, "string", 
					"upomp_bypay_cancel")), new CancelChangeDefaultListener(this));
				builder.show();
			}
			else if (v == ((CardRow)cardItems.get(selectedIndex)).deleteContentLayout)
			{
				// Built the same way as the set-default dialog, with the remove strings and the
				// remove listeners.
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
		
			// Row taps fall through the button checks above and reach this loop, which stops at
			// the first row whose info area is the tapped view.
			if(cardItems != null)
			{
				for(int i=0; i<cardItems.size(); i++)
				{
					if(v == ((CardRow)cardItems.get(i)).infoLayout)
					{
						// The first tap only shows the tapped row's strips, because no earlier row
						// needs hiding.
						if(isFirstSelection)
						{
							isFirstSelection = false;
							if(AppState.defaultFlags[i].equals("1"))
								((CardRow)cardItems.get(i)).defaultCardLayout.setVisibility(View.GONE);
							else
								((CardRow)cardItems.get(i)).defaultCardLayout.setVisibility(View.VISIBLE);
							((CardRow)cardItems.get(i)).deleteLayout.setVisibility(View.VISIBLE);		
							
							OnUserCardManageActivity.selectedIndex = i;
							OnUserCardManageActivity.lastSelectedIndex = i;
						}
						else
						{
							// Tapping the row that is already selected changes nothing. Otherwise
							// the old row's strips are hidden before the new row's are shown.
							// Example: moving from row 0 to row 2 hides both of row 0's strips. It
							// then shows row 2's delete strip, and its default strip unless row
							// 2's flag is "1", and stores 2 in both indices.
							if(lastSelectedIndex != i)
							{
								OnUserCardManageActivity.selectedIndex = i;
								((CardRow)cardItems.get(lastSelectedIndex)).deleteLayout.setVisibility(View.GONE);
								((CardRow)cardItems.get(lastSelectedIndex)).defaultCardLayout.setVisibility(View.GONE);
								if(AppState.defaultFlags[i].equals("1"))
									((CardRow)cardItems.get(i)).defaultCardLayout.setVisibility(View.GONE);
								else
									((CardRow)cardItems.get(i)).defaultCardLayout.setVisibility(View.VISIBLE);
								
								((CardRow)cardItems.get(i)).deleteLayout.setVisibility(View.VISIBLE);
								lastSelectedIndex = selectedIndex;
							}
						}
						break;
					}
				}
			}
		}
	}
	
	
	/**
	 * AppState is pointed at this screen before initViews, because the task's onPreExecute reads
	 * resources through AppState.activity and the dialogs are built on AppState.currentContext.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(Utils.getResourceId(Utils.resPackage, "layout", "upomp_bypay_onuser_cardmanage"));

		AppState.currentContext = this;
		AppState.activity = this;
			
		initViews();
	}
	
	
	 @Override
	 public boolean onKeyDown (int keyCode, KeyEvent keyEvent)
	 {
		 // Only the first Back event calls Utils.exitPay; returning false leaves the key event
		 // unhandled.
		 if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0)
		 {
			Utils.exitPay();
		 }
		 return false;
	 }

	/**
	 * Returns the last size characters of text. text must have at least size characters, or
	 * substring throws StringIndexOutOfBoundsException. Example: "ABCDEFGH" with 4 gives "EFGH".
	 */
	private String tailOf(String text, int size)
	{
		int len = text.length();
		return text.substring(len - size);
	}
	
	/**
	 * handleResult uses this to build the default card description.
	 */
	public static String getCardTail(OnUserCardManageActivity manageActivity, String text, int size)
	{
		return manageActivity.tailOf(text, size);
	}

	/**
	 * Holds one row's view references, which populateCardViews binds, and its selected flag, which
	 * the constructor sets to false.
	 */
	public static class CardRow
	{

		public CardRow(OnUserCardManageActivity outerActivity)
		{
			this.outerActivity = outerActivity;
	
			selected = false;
		}

		final OnUserCardManageActivity outerActivity;
		ImageView icon;
		RelativeLayout deleteLayout;
		RelativeLayout defaultCardLayout;
		RelativeLayout infoLayout;
		RelativeLayout defaultContentLayout;
		RelativeLayout deleteContentLayout;
		TextView titleText;
		boolean selected;
	
	
	}

	// Loads the bound card list asynchronously

	public static class CardListTask extends AsyncTask
	{
		/**
		 * Computed when the task is constructed, on the calling thread. fetchCards then replaces
		 * it with Utils.encryptText of it, and keeps the encoded value if encryption throws.
		 */
		String userKey = Utils.encodeText(AppState.userName);
		final OnUserCardManageActivity activity;
	
		public CardListTask(OnUserCardManageActivity activity)
		{
			super();
			this.activity = activity;
		}

	
		/**
		 * Runs on the UI thread before fetchCards; it records the current page and shows the
		 * loading string in the dialog.
		 */
		protected void onPreExecute()
		{
			AppState.currentPage = "cardmain";
	
			//  Show dialog box, waiting
			Utils.showMessage(2, AppState.activity.getResources().getString(
				Utils.getResourceId(Utils.resPackage, "string", "upomp_bypay_splash_loading")));
			
			Utils.showDialog();
		}

		
		/**
		 * Runs on the background thread. It sends the request, then polls AppState.response every
		 * 500 ms. A response that passes Utils.isValidResponse is parsed into a CardListResult. An
		 * invalid response, a cleared AppState.requestPacket or a timeout yields null.
		 * AppState.response is cleared on both response paths, so a later request does not read an
		 * old reply.
		 */
		protected CardListResult fetchCards(Integer params[])
		{
			int i = 0;
			CardListResult cardListResult;
			OnUserCardManageActivity.hasLinkError = false;
			try
			{
				userKey = Utils.encryptText(userKey);
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}
		
			AppState.requestPacket = Utils.buildPacket(
				"aIFpfWl9aXllg2SIZIhohmiIaHtogmiFaH5peWh6aYJkh2l+aIdogmiIaIdpeWh6aYJpfGh+aHxpfml7aH5kh2h8aIhohmSIaXppg2iDaYJkiGaAaHppfWh+Z4BoemmCZIhofWh+aHpohWSHaHpofGl9aIJoiGiH",
				userKey);
			AppState.networkConnection = new NetworkConnection(AppState.currentContext);
			AppState.networkConnection.send(AppState.requestPacket);
		
			do
			{
				// Wait for the response (blocking)
				if(AppState.response != null)
				{
					if(AppState.response == null || Utils.isValidResponse(AppState.response))
					{
						MessageParser.messageTag = "getbindcardlist_tag";
						BindCardListResponse bindCardListResponse = new BindCardListResponse();
					
						cardListResult = ((BindCardListResponse)MessageParser.parse(
							AppState.response, bindCardListResponse)).toCardListResult();
						AppState.response = null;
					
						return cardListResult;
					}
				
					AppState.response = null;
					cardListResult = null;
					break;
				}
			
				// The timeout comes after 241 sleeps of 500 ms, about 120 seconds, when i reaches
				// 241. lastTime records the minutes, seconds and milliseconds of that moment.
				if(AppState.requestPacket == null || i > 240)
				{
					AppState.requestPacket = null;
					AppState.lastTime = (new SimpleDateFormat("mmssSSS")).format(new Date(
						System.currentTimeMillis()));			
					cardListResult = null;
					break;
				}
			
				i++;
			
				try
				{
					Thread.sleep(500);
				}
				catch(InterruptedException e)
				{
					e.printStackTrace();
				
					// An interrupted sleep just resumes polling; i has already been advanced.
					continue;
				}
			}
			while(true);
			return cardListResult;
		}

	
		/**
		 * Runs on the UI thread. When AppState.isCancelled is set, nothing happens, and the
		 * loading dialog is not hidden either. Otherwise the local i holds 0 and serves as every
		 * zero argument below, until it is reused as the default card index.
		 */
		protected void handleResult(CardListResult cardListResult)
		{
			if(!AppState.isCancelled)
			{
				Utils.hideDialog();			
				if(AppState.activity != null)
				{
					int i = 0;
					OnUserCardManageActivity.cardCount = i;
					// A null result, from an invalid response or a timeout, empties the list and
					// shows the link error string.
					if(cardListResult == null)
					{
						OnUserCardManageActivity.hasLinkError = true;
						activity.updateCardList(i);
						Utils.showMessage(i, AppState.activity.getResources().getString(
							Utils.getResourceId(Utils.resPackage, "string", "upomp_bypay_linkerror")));
						Utils.showDialog();
					}
					else
					{
						// Code "5309" sets needRelogin, zeroes the session and result states, and
						// shows "message|code" without touching the list.
						if(cardListResult.getCode().equals("5309"))
						{
							AppState.needRelogin = true;
							AppState.sessionState = i;
							AppState.resultState = i;
							Utils.showMessage(i, cardListResult.getMessage() + "|" + cardListResult.getCode());
							Utils.showDialog();
						
							return;
					    }
					
						// Code "3022" shows the session hint alert and leaves the list as it is.
						if(cardListResult.getCode().equals("3022"))
						{
							Utils.showAlert(AppState.activity.getResources().getString(
								Utils.getResourceId(Utils.resPackage, "string", "upomp_bypay_error")), 
								AppState.activity.getResources().getString(Utils.getResourceId(Utils.resPackage, "string", 
								"upomp_bypay_sessionhint")));
						
							return;
						}
					
						// Codes "0000" and "9999" both lead to the list being shown; any other
						// code is reported as "message|code", with hasLinkError set and the list
						// cleared.
						if(cardListResult.getCode().equals("0000") || cardListResult.getCode().equals("9999"))
						{
							//  Display card information 
							OnUserCardManageActivity.lastSelectedIndex = -1;
							OnUserCardManageActivity.selectedIndex = i;
						
							int j = cardListResult.getCards().size();
							OnUserCardManageActivity.cardCount = j;
							AppState.cardTotal = j;
							AppState.bindCardCount = j;
							if(j != 0)
							{
								AppState.noBoundCard = false;
								j = cardListResult.getCards().size();
								AppState.bindCardCount = j;
								Integer.parseInt(AppState.cardCountStr);
								// New arrays are created, so each has length j, the length that
								// updateCardList and onClick index by row.
								AppState.cardIds = new String[j];
								AppState.bankNames = new String[j];
								AppState.cardTypes = new String[j];
								AppState.cardAliases = new String[j];
								AppState.cardNumbers = new String[j];
								AppState.cardTokens = new String[j];
								AppState.defaultFlags = new String[j];
							
								for(int l = 0; l < j; l++)
								{
									AppState.cardIds[l] = ((CardInfo)cardListResult.getCards().get(l)).getCardId();
									AppState.bankNames[l] = ((CardInfo)cardListResult.getCards().get(l)).getBankName();
									AppState.cardTypes[l] = ((CardInfo)cardListResult.getCards().get(l)).getCardType();
									AppState.cardAliases[l] = ((CardInfo)cardListResult.getCards().get(l)).getCardAlias();
									AppState.cardNumbers[l] = ((CardInfo)cardListResult.getCards().get(l)).getCardNumber();
									AppState.cardTokens[l] = ((CardInfo)cardListResult.getCards().get(l)).getCardToken();
									AppState.defaultFlags[l] = ((CardInfo)cardListResult.getCards().get(l)).isDefault();
								}
							
								//  Find the default card, falling back to the first one
								for(i = 0; i < j; i++)
									if(((CardInfo)cardListResult.getCards().get(i)).isDefault().equals("1"))
										break;
								// Uses the first card flagged "1", or else card 0. Example: flags
								// "0","1","0" give index 1; all "0" leave i at 3, which is at
								// least j, so i becomes 0.
								if(i >= j)
									i = 0;
							
								AppState.defaultCardToken = ((CardInfo)cardListResult.getCards().get(i)).getCardToken();
							
								String cardType;
							
								if(AppState.cardTypes[i].equals("00"))
									cardType = activity.getResources().getString(
										Utils.getResourceId(Utils.resPackage, "string", "upomp_bypay_debitcard"));
							
								else
								if(AppState.cardTypes[i].equals("01"))
									cardType = activity.getResources().getString(
										Utils.getResourceId(Utils.resPackage, "string", "upomp_bypay_creditcard"));
							
								else
									cardType = activity.getResources().getString(
										Utils.getResourceId(Utils.resPackage, "string", "upomp_bypay_cardunknown"));
							
								// Example: a default card whose number ends in EFGH gives
								// "<bank>-<type>-EFGH".
								AppState.defaultCardDesc = AppState.bankNames[i] + "-" + cardType + "-"
									+ OnUserCardManageActivity.getCardTail(activity, AppState.cardNumbers[i], 4);
								AppState.defaultCardToken = AppState.cardTokens[i];
								AppState.defaultCardNumber = AppState.cardNumbers[i];
								// Called after the arrays are filled, because the rows read their
								// text from them.
								activity.updateCardList(j);
							}
							else
							{
								// With no cards the container is emptied and noBoundCard is set.
								activity.updateCardList(0);
								AppState.noBoundCard = true;
							}
						}
						else
						{
							OnUserCardManageActivity.hasLinkError = true;
							Utils.showMessage(i, cardListResult.getMessage() + "|" + cardListResult.getCode());
							Utils.showDialog();
							activity.updateCardList(i);
						}
					}
				}
			}
		}

	
		/**
		 * Runs on the UI thread with fetchCards' return value, which is null on failure or
		 * timeout.
		 */
		protected void onPostExecute(Object obj)
		{
			handleResult((CardListResult)obj);
		}

	
		/**
		 * Runs off the UI thread, so the blocking poll in fetchCards does not freeze the screen.
		 */
		protected Object doInBackground(Object params[])
		{
			return fetchCards((Integer[])params);
		}
	}
}
