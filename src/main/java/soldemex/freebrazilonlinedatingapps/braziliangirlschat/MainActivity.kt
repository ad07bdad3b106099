/*
 * Shows a swipeable stack of profile cards built in code, adds another page of cards as the user
 * nears the end, and runs a banner ad and two interstitial ads around navigation. onCreate wires
 * the card stack, the buttons and the banner. The stack's lazy adapter fills the first page
 * through createSpots, and later swipes call paginate, which diffs the adapter's list against a
 * longer one. onCardAppeared keeps the top card's name, and goNext hands it to MessageActivity,
 * either at once or after the first interstitial is dismissed. Swipes and the message and cancel
 * buttons leave for SuperMain when haveNetworkConnection fails, while rewind only shows a toast.
 * The interstitial fields are filled by the request methods' callbacks and cleared once an ad is
 * shown, so every show path tests them for null first.
 */
package soldemex.freebrazilonlinedatingapps.braziliangirlschat

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod

import java.util.Random

/**
 * Registers itself as the card stack's listener through the manager built below, so all swipe,
 * rewind and appearance events arrive in the onCard methods of this class.
 */
class MainActivity : AppCompatActivity(), CardStackListener {
    /**
     * Created in onCreate and added to the ad container there; being lateinit, any use before
     * onCreate throws.
     */
    lateinit var mAdView : AdView
    /**
     * Interstitial shown from the dialog's cancel button. It is null while a load is pending,
     * after a failed load and from the moment an ad goes on screen.
     */
    var mInterstitialAdMActivity: InterstitialAd? = null
    /**
     * Interstitial shown from the rewind button, with the same null rules as the one above but set
     * by requestRewindInterstitial.
     */
    var mInterstitialAdRewind: InterstitialAd? = null
    /**
     * Starts at 0 and becomes 1 once the banner request finishes, whether it loaded or failed.
     */
    var bannerLoading = 0
    /**
     * The lookup runs on first use, which must come after setContentView in onCreate or the view
     * is not found.
     */
    private val cardStackView by lazy { findViewById<CardStackView>(R.id.card_stack_view) }
    /**
     * Passing this activity as the listener is what routes the card events to the overrides below.
     */
    private val manager by lazy { CardStackLayoutManager(this, this) }
    /**
     * The first access happens in initialize and calls createSpots, so the shared spots list
     * already holds a page of 50 before any card is drawn.
     */
    private val adapter by lazy { CardStackAdapter(this, createSpots()) }
    /**
     * Text of the card that appeared most recently, sent by goNext as the "name" extra. It keeps
     * its one-space start value until a card appears.
     */
    var name = " "
    var count = 4
    /**
     * Starts at 3, above the threshold of 1, so the very first cancel already tries to show the
     * interstitial.
     */
    var cancelCount = 3

    /**
     * Starts at 3 so the first rewind shows the ad if one is loaded. Showing resets it to 0, three
     * more rewinds raise it to 1, 2 and 3, and the fourth one after the ad shows the next ad.
     */
    var rewindCheck = 3
    /**
     * The list that every createSpots call appends its page to, so it keeps growing across
     * pages.
     */
    private val spots = ArrayList<Spot>()
    /**
     * One generator for the whole activity, reused by every createSpots call.
     */
    var rand: Random = Random()

    /**
     * The order matters: the layout must be set before the lazy views and findViewById calls, and
     * progressBar must be assigned before the banner listener can hide it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setupCardStackView()
        // The progress bar stays visible until the banner request finishes, successful or not.
        progressBar = findViewById(R.id.main_pb)
        setupButton()
        // The banner view is built in code rather than in the layout, then placed inside the ad
        // container.
        mAdView = AdView(this)
        val adContainer = findViewById<FrameLayout>(R.id.ad_view_container)
        adContainer.addView(mAdView)
        loadBanner()
        mAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                bannerLoading = 1
                progressBar.visibility = View.GONE
            }
            override fun onAdFailedToLoad(adError : LoadAdError) {
                // Code to be executed when an ad request fails.
                bannerLoading = 1
                progressBar.visibility = View.GONE
            }
        }
        // Both interstitials are preloaded here so the first cancel and the first rewind can show
        // one without waiting.
        requestMActivityInterstitial()
        requestRewindInterstitial()
    }

    public override fun onBackPressed() {
        super.onBackPressed()

    }

    /**
     * Only logs the drag; no state changes while a card is being dragged.
     */
    override fun onCardDragging(direction: Direction, ratio: Float) {
        Log.d("CardStackView", "onCardDragging: d = ${direction.name}, r = $ratio")
    }

    /**
     * The page check uses the position after the swipe. With 50 cards, the swipe that makes
     * topPosition 45 leaves five cards, so paginate grows the list to 100, and the next page is
     * added at 95.
     */
    override fun onCardSwiped(direction: Direction) {
        if(haveNetworkConnection()) {
            // Equality rather than greater-or-equal makes this fire once per page, because after
            // paginate itemCount - 5 moves 50 further ahead.
            if (manager.topPosition == adapter.itemCount - 5) {
                paginate()
            }
        }
        else{
            // With no connection the swipe is not undone; the user is sent to SuperMain and this
            // activity is closed.
            Toast.makeText(this, "We need network connection to proceed!", Toast.LENGTH_SHORT).show()
            startActivity(Intent(this, SuperMain::class.java))
            finish()
        }
    }

    override fun onCardRewound() {
        Log.d("CardStackView", "onCardRewound: ${manager.topPosition}")
    }

    override fun onCardCanceled() {
        Log.d("CardStackView", "onCardCanceled: ${manager.topPosition}")
    }

    /**
     * Keeps the name of the card now on top, so whatever the message flow sends matches what the
     * user sees.
     */
    override fun onCardAppeared(view: View, position: Int) {
        val textView = view.findViewById<TextView>(R.id.item_name)
        name = textView.text.toString()
        Log.d("CardStackView", "onCardAppeared: ($position) ${ textView.text}")

    }

    /**
     * Only logs; the stored name is changed by onCardAppeared, not here.
     */
    override fun onCardDisappeared(view: View, position: Int) {
        val textView = view.findViewById<TextView>(R.id.item_name)
        Log.d("CardStackView", "onCardDisappeared: ($position) ${textView.text}")
    }

    /**
     * Only delegates to initialize, so the card stack setup lives in one place.
     */
    private fun setupCardStackView() {
        initialize()
    }

    /**
     * Assigned in onCreate from main_pb and hidden by the banner listener.
     */
    lateinit var progressBar : ProgressBar
    /**
     * Built once in setupButton and reused for every message tap, so each tap shows the same
     * dialog and its click listeners.
     */
    lateinit var messageDialog : Dialog
    /**
     * Wires the message dialog and the skip, rewind and like controls. It must run after
     * setContentView because it looks up views by id.
     */
    private fun setupButton() {
        val messageButton = findViewById<View>(R.id.message_button)
        // The dialog is cancelable, so back or an outside tap dismisses it without running either
        // button.
        messageDialog = Dialog(this, R.style.FullHeightDialog)
        messageDialog.setContentView(R.layout.custom_dialog)
        messageDialog.setCancelable(true)
        // These ids are searched in the dialog's own content, which is why setContentView on the
        // dialog comes first.
        val cancelButton : Button = messageDialog.findViewById(R.id.cancel)
        val rateAppButton : Button = messageDialog.findViewById(R.id.rateApp)

        // The dialog opens only when online; offline, the user is sent to SuperMain and this
        // activity closes.
        messageButton.setOnClickListener {
            if(haveNetworkConnection()) {
                messageDialog.show()
            }
            else{
                Toast.makeText(this, "We need network connection to proceed!", Toast.LENGTH_SHORT).show()
                val intent = Intent(this, SuperMain::class.java)
                startActivity(intent)
                finish()
            }
         }
        // Closes the dialog and then moves on to MessageActivity, either at once or after an
        // interstitial whose callbacks do the navigation.
        cancelButton.setOnClickListener {
            if (haveNetworkConnection()) {
                messageDialog.cancel()
                // Alternates between going straight through and showing the ad. After an ad,
                // cancelCount is 0: the next cancel bumps it to 1 and navigates, and the cancel
                // after that shows the ad again.
                if (cancelCount < 1) {
                    cancelCount++
                    goNext()
                } else if (mInterstitialAdMActivity != null) {
                    cancelCount = 0
                    mInterstitialAdMActivity!!.show(this)

                } else {
                    // When no ad is ready, a new one is requested and the user moves on at once.
                    // cancelCount is left as it is, so the next cancel tries the ad again.
                    requestMActivityInterstitial()
                    goNext()
                }
            }
            else{
                Toast.makeText(this, "We need network connection to proceed!", Toast.LENGTH_SHORT).show()
                val intent = Intent(this, SuperMain::class.java)
                startActivity(intent)
                finish()
            }
        }



        // Opens this app's own store page, found from packageName.
        rateAppButton.setOnClickListener {
            messageDialog.cancel()
            // The market scheme is handled by an installed store app; if none can take it, the
            // catch below falls back to the web page.
            val uri = Uri.parse("market://details?id=" + packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // FLAG_ACTIVITY_NEW_DOCUMENT exists only from API 21, so older devices get the same
            // flags without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // NO_HISTORY keeps the store screen out of this app's back stack once the user
                // leaves it, and MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate task.
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )
            }
            else {
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
            }

            // startActivity throws ActivityNotFoundException when nothing handles the intent,
            // which is what triggers the browser URL below.
            try {
                startActivity(goToMarket)
            }
            catch (e : ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)
                    )
                )
            }
        }

        // Swipes the top card left as if the user had dragged it.
        val skip = findViewById<View>(R.id.skip_button)
        skip.setOnClickListener {
            // skip and like share one manager, so each click sets its direction again just before
            // swiping; otherwise the previous button's direction would be reused.
            val setting = SwipeAnimationSetting.Builder()
                .setDirection(Direction.Left)
                .setDuration(200)
                .setInterpolator(AccelerateInterpolator())
                .build()
            manager.setSwipeAnimationSetting(setting)
            // A programmatic swipe works only because initialize allows automatic as well as
            // manual swiping.
            cardStackView.swipe()
        }

        // Brings back the last swiped card and, on some rewinds, shows the rewind interstitial.
        val rewind = findViewById<View>(R.id.rewind_button)
        rewind.setOnClickListener {
            if(haveNetworkConnection()) {
                val setting = RewindAnimationSetting.Builder()
                    .setDirection(Direction.Bottom)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .build()
                manager.setRewindAnimationSetting(setting)
                // The card comes back before the ad decision, so the rewind happens whether an ad
                // shows or not.
                cardStackView.rewind()


                // Tracing from 3: an ad shows and the count drops to 0; the next three rewinds
                // raise it to 3 without an ad; the fourth shows the next ad.
                if (rewindCheck > 2) {
                    Log.d("> 2", "==========================================================")
                    if (mInterstitialAdRewind != null) {
                        mInterstitialAdRewind!!.show(this)
                        rewindCheck = 0
                        Log.d("aD SHOWN", "==========================================================")
                    } else {
                        Log.d(
                            "Rewind Not Loaded",
                            "==========================================================")
                        // rewindCheck stays above 2, so every rewind keeps trying the ad until one
                        // loads.
                        requestRewindInterstitial()
                    }
                } else {
                    rewindCheck += 1

                }
            }
            else{
                // Unlike the other offline paths, this one keeps the user on this screen.
                Toast.makeText(this, "We need network connection to proceed!", Toast.LENGTH_SHORT).show()
            }
        }

        // Swipes the top card right; it mirrors skip except for the direction.
        val like = findViewById<View>(R.id.like_button)
        like.setOnClickListener {
            val setting = SwipeAnimationSetting.Builder()
                .setDirection(Direction.Right)
                .setDuration(200)
                .setInterpolator(AccelerateInterpolator())
                .build()
            manager.setSwipeAnimationSetting(setting)
            cardStackView.swipe()
        }
    }

    /**
     * Sets the stack's layout and swipe rules, then attaches manager and adapter to the view.
     */
    private fun initialize() {
        manager.setStackFrom(StackFrom.None)
        // Three cards are drawn at once, each one behind scaled by 0.95 and offset by the
        // translation interval of 8.
        manager.setVisibleCount(3)
        manager.setTranslationInterval(8.0f)
        manager.setScaleInterval(0.95f)
        // A drag past a 0.2 ratio counts as a swipe, and cards tilt at most 20 degrees while
        // dragged.
        manager.setSwipeThreshold(0.2f)
        manager.setMaxDegree(20.0f)
        // Only left and right count as swipe directions, even though vertical scrolling lets a
        // card move up and down while dragged.
        manager.setDirections(Direction.HORIZONTAL)
        manager.setCanScrollHorizontal(true)
        manager.setCanScrollVertical(true)
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        // Setting the adapter is the first access to the lazy adapter, which runs createSpots and
        // fills the first page.
        cardStackView.layoutManager = manager
        cardStackView.adapter = adapter
        // With change animations off, notifyItemChanged rebinds a card in place without the
        // default cross-fade.
        cardStackView.itemAnimator.apply {
            if (this is DefaultItemAnimator) {
                supportsChangeAnimations = false
            }
        }
    }

    /**
     * Builds a new list of the old cards plus a fresh page and lets DiffUtil report the change.
     * The new page's Spots are new objects at the end of the list, so with 50 old cards the new
     * ones sit at positions 50 to 99.
     */
    private fun paginate() {
        val old = adapter.spots
        val new = old.plus(createSpots())
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        // The adapter gets the new list before the diff is dispatched, so rebinds triggered by the
        // dispatch read the new contents.
        adapter.spots = new
        result.dispatchUpdatesTo(adapter)
    }

    @Suppress("unused")
    private fun reload() {
        val old = adapter.spots
        val new = createSpots()
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.spots = new
        result.dispatchUpdatesTo(adapter)
    }

    @Suppress("unused")
    private fun addFirst(size: Int) {
        val old = adapter.spots
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            for (i in 0 until size) {
                add(manager.topPosition, createSpot())
            }
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.spots = new
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Appends size cards made by createSpot, all with the same fields, and dispatches the diff the
     * same way paginate does.
     */
    private fun addLast(size: Int) {
        val old = adapter.spots
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            addAll(List(size) { createSpot() })
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.spots = new
        result.dispatchUpdatesTo(adapter)
    }

    @Suppress("unused")
    private fun removeFirst(size: Int) {
        if (adapter.spots.isEmpty()) {
            return
        }

        val old = adapter.spots
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            for (i in 0 until size) {
                removeAt(manager.topPosition)
            }
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.spots = new
        result.dispatchUpdatesTo(adapter)
    }

    @Suppress("unused")
    private fun removeLast(size: Int) {
        if (adapter.spots.isEmpty()) {
            return
        }

        val old = adapter.spots
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            for (i in 0 until size) {
                removeAt(this.size - 1)
            }
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.spots = new
        result.dispatchUpdatesTo(adapter)
    }

    @Suppress("unused")
    private fun replace() {
        val old = adapter.spots
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            removeAt(manager.topPosition)
            add(manager.topPosition, createSpot())
        }
        adapter.spots = new
        adapter.notifyItemChanged(manager.topPosition)
    }

    @Suppress("unused")
    private fun swap() {
        val old = adapter.spots
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            val first = removeAt(manager.topPosition)
            val last = removeAt(this.size - 1)
            add(manager.topPosition, last)
            add(first)
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.spots = new
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Builds one fixed profile; every call returns a new object with the same values.
     */
    private fun createSpot(): Spot {
        return Spot(
            name = "Adelita",
            city = "18 Years,",
            url = R.drawable.image1,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )
    }

    /**
     * Returns the shared list itself, not a copy, so callers see every page createSpots has added,
     * 50 more per call.
     */
    fun getSpots(): ArrayList<Spot> {
        return spots
    }
    /**
     * Builds 75 candidate profiles, appends 50 distinct ones in random order to spots and returns
     * them as the new page.
     */
    private fun createSpots(): List<Spot>
    {
        // All candidates are new objects on each call, so two pages never share a Spot instance
        // even when they show the same profile.
        val sup = Spot(
            name = "Gabriela, ",
            city = "18 Years",
            url = R.drawable.image1,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )
        val sup2 = Spot(
            name = "Ana, ",
            city = "26 Years",
            url = R.drawable.image2,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup3 = Spot(
            name = "Amanda, ",
            city = "23 Years",
            url = R.drawable.image3,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup4 = Spot(
            name = "Fernanda, ",
            city = "25 Years",
            url = R.drawable.image4,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup5 = Spot(
            name = "Júlia, ",
            city = "20 Years",
            url = R.drawable.image5,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup6 = Spot(
            name = "Beatriz, ",
            city = "19 Years",
            url = R.drawable.image6,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup7 = Spot(
            name = "Mariana, ",
            city = "28 Years",
            url = R.drawable.image7,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup8 = Spot(
            name = "Larissa, ",
            city = "22 Years",
            url = R.drawable.image8,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup9 = Spot(
            name = "Camila, ",
            city = "27 Years",
            url = R.drawable.image9,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup10 = Spot(
            name = "Leticia, ",
            city = "18 Years",
            url = R.drawable.image10,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup11 = Spot(
            name = "Juliana, ",
            city = "24 Years",
            url = R.drawable.image11,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup12 = Spot(
            name = "Natália, ",
            city = "21 Years",
            url = R.drawable.image12,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup13 = Spot(
            name = "Thais, ",
            city = "23 Years",
            url = R.drawable.image13,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup14 = Spot(
            name = "Vitoria, ",
            city = "29 Years",
            url = R.drawable.image14,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup16 = Spot(
            name = "Laura, ",
            city = "26 Years",
            url = R.drawable.image15,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup17 = Spot(
            name = "Jéssica, ",
            city = "19 Years",
            url = R.drawable.image16,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup18 = Spot(
            name = "Rafaela, ",
            city = "20 Years",
            url = R.drawable.image17,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup19 = Spot(
            name = "Luana, ",
            city = "23 Years",
            url = R.drawable.image18,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup20 = Spot(
            name = "Bruna, ",
            city = "21 Years",
            url = R.drawable.image19,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup21 = Spot(
            name = "Barbara, ",
            city = "19 Years",
            url = R.drawable.image20,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup22 = Spot(
            name = "Maria, ",
            city = "22 Years",
            url = R.drawable.image21,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup23 = Spot(
            name = "Isabela, ",
            city = "24 Years",
            url = R.drawable.image22,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup24 = Spot(
            name = "Anna, ",
            city = "25 Years",
            url = R.drawable.image23,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup25 = Spot(
            name = "Carolina, ",
            city = "23 Years",
            url = R.drawable.image24,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup26 = Spot(
            name = "Brenda, ",
            city = "18 Years",
            url = R.drawable.image25,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup27 = Spot(
            name = "Lívia, ",
            city = "19 Years",
            url = R.drawable.image26,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup28 = Spot(
            name = "Aline, ",
            city = "23 Years",
            url = R.drawable.image27,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup29 = Spot(
            name = "Milena, ",
            city = "21 Years",
            url = R.drawable.image28,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup30 = Spot(
            name = "Giovanna, ",
            city = "20 Years",
            url = R.drawable.image29,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup31 = Spot(
            name = "Ana Clara, ",
            city = "22 Years",
            url = R.drawable.image30,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup32 = Spot(
            name = "Maria Clara, ",
            city = "28 Years",
            url = R.drawable.image31,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup33 = Spot(
            name = "Daniela, ",
            city = "26 Years",
            url = R.drawable.image32,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup34 = Spot(
            name = "Gabrielle, ",
            city = "26 Years",
            url = R.drawable.image33,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup35 = Spot(
            name = "Raquel, ",
            city = "24 Years",
            url = R.drawable.image34,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup36 = Spot(
            name = "Marcela, ",
            city = "23 Years",
            url = R.drawable.image35,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup37 = Spot(
            name = "Andressa, ",
            city = "19 Years",
            url = R.drawable.image36,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup38 = Spot(
            name = "Luiza, ",
            city = "20 Years",
            url = R.drawable.image37,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup39 = Spot(
            name = "Aléxia, ",
            city = "23 Years",
            url = R.drawable.image38,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup40 = Spot(
            name = "Caroline, ",
            city = "21 Years",
            url = R.drawable.image39,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup41 = Spot(
            name = "Stephanie, ",
            city = "21 Years",
            url = R.drawable.image40,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup42 = Spot(
            name = "Helena, ",
            city = "18 Years",
            url = R.drawable.image41,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup43 = Spot(
            name = "Sabrina, ",
            city = "22 Years",
            url = R.drawable.image42,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup44 = Spot(
            name = "Raissa, ",
            city = "21 Years",
            url = R.drawable.image43,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup45 = Spot(
            name = "Nathalia, ",
            city = "23 Years",
            url = R.drawable.image44,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup46 = Spot(
            name = "Nayara, ",
            city = "25 Years",
            url = R.drawable.image45,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup47 = Spot(
            name = "Carla, ",
            city = "29 Years",
            url = R.drawable.image46,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup48 = Spot(
            name = "Michele, ",
            city = "29 Years",
            url = R.drawable.image47,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup49 = Spot(
            name = "Isadora, ",
            city = "23 Years",
            url = R.drawable.image48,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup50 = Spot(
            name = "Yasmin, ",
            city = "22 Years",
            url = R.drawable.image49,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup51 = Spot(
            name = "Flávia, ",
            city = "24 Years",
            url = R.drawable.image50,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup52 = Spot(
            name = "Viviane, ",
            city = "21 Years",
            url = R.drawable.image51,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup53 = Spot(
            name = "Emanuelle, ",
            city = "20 Years",
            url = R.drawable.image52,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup54 = Spot(
            name = "Sofia, ",
            city = "20 Years",
            url = R.drawable.image53,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup55 = Spot(
            name = "Débora, ",
            city = "25 Years",
            url = R.drawable.image54,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup56 = Spot(
            name = "Verônica, ",
            city = "21 Years",
            url = R.drawable.image55,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup57 = Spot(
            name = "Antônia, ",
            city = "26 Years",
            url = R.drawable.image56,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup58 = Spot(
            name = "Adriana, ",
            city = "20 Years",
            url = R.drawable.image57,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup59 = Spot(
            name = "Juliana, ",
            city = "18 Years",
            url = R.drawable.image58,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup60 = Spot(
            name = "Aline, ",
            city = "19 Years",
            url = R.drawable.image59,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup61 = Spot(
            name = "Dylla, ",
            city = "19 Years",
            url = R.drawable.image60,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup62 = Spot(
            name = "Efigenia, ",
            city = "18 Years",
            url = R.drawable.image61,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup63 = Spot(
            name = "Gilma, ",
            city = "21 Years",
            url = R.drawable.image62,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup64 = Spot(
            name = "Glaucia, ",
            city = "24 Years",
            url = R.drawable.image63,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup65 = Spot(
            name = "Lecia, ",
            city = "26 Years",
            url = R.drawable.image64,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup66 = Spot(
            name = "Noemia, ",
            city = "29 Years",
            url = R.drawable.image65,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup67 = Spot(
            name = "Smaragda, ",
            city = "19 Years",
            url = R.drawable.image66,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup68 = Spot(
            name = "Xoana, ",
            city = "20 Years",
            url = R.drawable.image67,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup69 = Spot(
            name = "Pedrina, ",
            city = "21 Years",
            url = R.drawable.image68,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup70 = Spot(
            name = "Aleezay, ",
            city = "22 Years",
            url = R.drawable.image69,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup71 = Spot(
            name = "Kiania, ",
            city = "23 Years",
            url = R.drawable.image70,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup72 = Spot(
            name = "Evora, ",
            city = "24 Years",
            url = R.drawable.image71,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup73 = Spot(
            name = "Ermenjarta, ",
            city = "25 Years",
            url = R.drawable.image72,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup74 = Spot(
            name = "Branca, ",
            city = "26 Years",
            url = R.drawable.image73,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup75 = Spot(
            name = "Yara, ",
            city = "27 Years",
            url = R.drawable.image74,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        val sup76 = Spot(
            name = "Andressa, ",
            city = "28 Years",
            url = R.drawable.image75,
            message = "I Love to make new friends, message me and we'll get to know each other.",
            pro = true,
            gold = true
        )

        // arrayList holds only this call's draws, so a profile shown on one page can be drawn
        // again on a later page.
        var num = 0
        val arrayList: ArrayList<Int> = ArrayList()
        // Marks where this call's page begins in the shared list, used below to shuffle and copy
        // only the new cards.
        val start = spots.size
        // Picks 50 distinct profiles per call. nextInt(76) yields 0..75 and 0 is rejected, so
        // draws fall in 1..75.
        for (i in 0..49) {
            num = rand.nextInt(76)
            // Redraws on 0 or on a number already drawn in this call. With 50 picks from 75
            // values, a free value always remains, so the loop ends.
            while (num == 0 || arrayList.contains(num)) {
                num = rand.nextInt(76)
            }
            arrayList.add(num)
            // No sup15 exists, so from 15 upward draw n adds sup(n+1); draw 15 adds sup16 and draw
            // 75 adds sup76. In every case draw n ends up showing drawable image n.
            when (num) {
                1 -> spots.add(sup)
                2 -> spots.add(sup2)
                3 -> spots.add(sup3)
                4 -> spots.add(sup4)
                5 -> spots.add(sup5)
                6 -> spots.add(sup6)
                7 -> spots.add(sup7)
                8 -> spots.add(sup8)
                9 -> spots.add(sup9)
                10 -> spots.add(sup10)
                11 -> spots.add(sup11)
                12 -> spots.add(sup12)
                13 -> spots.add(sup13)
                14 -> spots.add(sup14)
                15 -> spots.add(sup16)
                16 -> spots.add(sup17)
                17 -> spots.add(sup18)
                18 -> spots.add(sup19)
                19 -> spots.add(sup20)
                20 -> spots.add(sup21)
                21 -> spots.add(sup22)
                22 -> spots.add(sup23)
                23 -> spots.add(sup24)
                24 -> spots.add(sup25)
                25 -> spots.add(sup26)
                26 -> spots.add(sup27)
                27 -> spots.add(sup28)
                28 -> spots.add(sup29)
                29 -> spots.add(sup30)
                30 -> spots.add(sup31)
                31 -> spots.add(sup32)
                32 -> spots.add(sup33)
                33 -> spots.add(sup34)
                34 -> spots.add(sup35)
                35 -> spots.add(sup36)
                36 -> spots.add(sup37)
                37 -> spots.add(sup38)
                38 -> spots.add(sup39)
                39 -> spots.add(sup40)
                40 -> spots.add(sup41)
                41 -> spots.add(sup42)
                42 -> spots.add(sup43)
                43 -> spots.add(sup44)
                44 -> spots.add(sup45)
                45 -> spots.add(sup46)
                46 -> spots.add(sup47)
                47 -> spots.add(sup48)
                48 -> spots.add(sup49)
                49 -> spots.add(sup50)
                50 -> spots.add(sup51)
                51 -> spots.add(sup52)
                52 -> spots.add(sup53)
                53 -> spots.add(sup54)
                54 -> spots.add(sup55)
                55 -> spots.add(sup56)
                56 -> spots.add(sup57)
                57 -> spots.add(sup58)
                58 -> spots.add(sup59)
                59 -> spots.add(sup60)
                60 -> spots.add(sup61)
                61 -> spots.add(sup62)
                62 -> spots.add(sup63)
                63 -> spots.add(sup64)
                64 -> spots.add(sup65)
                65 -> spots.add(sup66)
                66 -> spots.add(sup67)
                67 -> spots.add(sup68)
                68 -> spots.add(sup69)
                69 -> spots.add(sup70)
                70 -> spots.add(sup71)
                71 -> spots.add(sup72)
                72 -> spots.add(sup73)
                73 -> spots.add(sup74)
                74 -> spots.add(sup75)
                75 -> spots.add(sup76)
            }

        }
        // Shuffles only this call's page; the shared list keeps the earlier pages as they were.
        val page = spots.subList(start, spots.size)
        // subList is a view of spots, so shuffling it reorders the shared list in place within the
        // new range.
        page.shuffle()

        // A copy of the new page, so the adapter's list never changes under it and paginate
        // appends each profile once.
        return page.toList()
    }

    /**
     * Reports true when any network whose type name is WIFI or MOBILE, in any letter case, is
     * connected. Other network types do not count, and an empty array gives false.
     */
    private fun haveNetworkConnection():Boolean{
        var flag = false
        var wifi = false
        var mob = false
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Each network is checked on its own; one connected WIFI or MOBILE entry is enough to set
        // its flag.
        val netInfo = cm.allNetworkInfo
        for (ni in netInfo) {
            if (ni.typeName.equals("WIFI", ignoreCase = true))
                if (ni.isConnected)
                    wifi = true
            if (ni.typeName.equals("MOBILE", ignoreCase = true))
                if (ni.isConnected)
                    mob = true
        }
        if(wifi || mob){
            flag = true
        }
        return flag
    }

    /**
     * The unit id and the size are both set before loadAd, as an AdView needs both before its
     * first request.
     */
    private fun loadBanner() {
        mAdView.adUnitId = getString(R.string.admob_banner_ad_id2)

        mAdView.setAdSize(getAdSize())
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

    /**
     * Works out an adaptive banner size from the container's width in density-independent pixels.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        val adContainer = findViewById<FrameLayout>(R.id.ad_view_container)
        // In onCreate the container has not been laid out yet, so its width is usually 0 and the
        // screen width is used instead.
        var adWidthPixels = adContainer.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Pixels are divided by density; a 1080-pixel-wide screen at density 2.625 gives an ad
        // width of 411.
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Starts an asynchronous load; mInterstitialAdMActivity is set only when onAdLoaded runs, so a
     * cancel tap before then takes the no-ad path.
     */
    fun requestMActivityInterstitial() {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            this,
            getString(R.string.admob_interstitial_ad_id1),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Left null, so the cancel button navigates directly and requests another ad
                    // on the next try.
                    mInterstitialAdMActivity = null
                    Log.d("INTERSTITIAL FAILED", "==========================================")
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d("INTERSTITIAL LOADED", "==========================================")
                    mInterstitialAdMActivity = interstitialAd
                    // The callback is attached at load time, before any show, so its dismissal and
                    // failure handlers are already in place when the cancel button shows the ad.
                    mInterstitialAdMActivity!!.fullScreenContentCallback = object :
                        FullScreenContentCallback() {
                        // This is where navigation from the ad path happens: a fresh ad is
                        // requested for the next cancel and the user moves on to MessageActivity.
                        override fun onAdDismissedFullScreenContent() {
                            requestMActivityInterstitial()
                            goNext()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // No dismissal follows, so the failed ad is dropped, a new one is
                            // requested and the deferred navigation runs here.
                            mInterstitialAdMActivity = null
                            requestMActivityInterstitial()
                            goNext()
                        }

                        override fun onAdShowedFullScreenContent() {
                            // An interstitial can be shown only once, so the field is cleared as
                            // soon as it is on screen and the dismissal handler loads the next
                            // one.
                            mInterstitialAdMActivity = null
                        }
                    }

                    super.onAdLoaded(interstitialAd)
                }

            })
    }


    /**
     * Loads the rewind interstitial the same way as requestMActivityInterstitial, but into
     * mInterstitialAdRewind and with no navigation after it.
     */
    fun requestRewindInterstitial() {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            this,
            getString(R.string.admob_interstitial_ad_id2),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAdRewind = null
                    Log.d("INTERSTITIAL FAILED", "==========================================")
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d("INTERSTITIAL LOADED", "==========================================")
                    mInterstitialAdRewind = interstitialAd
                    mInterstitialAdRewind!!.fullScreenContentCallback = object :
                        FullScreenContentCallback() {
                        // The card has already been rewound before the ad showed, so dismissal
                        // only preloads the next ad.
                        override fun onAdDismissedFullScreenContent() {
                            requestRewindInterstitial()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // The failed ad is dropped and a new one requested, as on dismissal.
                            mInterstitialAdRewind = null
                            requestRewindInterstitial()
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Cleared once on screen, so a rewind during or right after the ad
                            // finds null and requests a new one.
                            mInterstitialAdRewind = null
                        }
                    }

                    super.onAdLoaded(interstitialAd)
                }

            })
    }




    /**
     * Opens MessageActivity with the current top card's name. This activity is not finished, so
     * back returns to the card stack. It is called from the cancel button and from the first
     * interstitial's dismissal and show-failure callbacks.
     */
    internal fun goNext() {
        val intent = Intent(this, MessageActivity::class.java)
        intent.putExtra("name", name)
        startActivity(intent)
    }
}
