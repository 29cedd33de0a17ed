/*
 * Shows the home menu as a seven-item list above a three-page image pager, and routes each tap to
 * a screen by posting AppScreen events or opening a dialog. When MainActivity.adsMode is not 1,
 * onCreate prepares three interstitial objects, and taps on items 0 to 4 are gated: a loaded
 * InterstitialAd is shown at once, otherwise a progress dialog waits 3000 ms and then tries the
 * three in turn. Each ad's close callback calls move(globalPos), so navigation happens only after
 * the ad goes away, or directly when none is ready. SharedPreferences "sharedPreferences" holds
 * one-time flags, the chosen language and a key counter.
 */
package com.lorrorex.home

import app.core.ProgressDialog
import app.core.DownloadDialog
import app.core.SettingFragment
import app.core.databinding.HomeBinding
import app.core.model.HomeItem
import app.core.event.AppScreen
import app.core.event.EventReloadList
import app.base.BaseFragment
import app.base.OnItemClickListener
import a.h.b.b.a.c_2
import a.h.b.b.a.e_2
import a.h.b.b.a.t.d_2
import a.h.b.b.a.k_2

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.login.LoginManager
import com.lorrorex.MainActivity
import com.lorrorex.R
import com.lorrorex.luyenNghe.HeaderLuyenNgheFragment
import com.lorrorex.luyenNghe.LuyenNghe1800ChapterFragment
import com.lorrorex.luyenNghe.lessonTuVung.sentense.SentencesFragment
import com.lorrorex.premium.PremiumActivity

import kotlinx.android.synthetic.main.fragment_home.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeFragment : BaseFragment<HomeBinding>() {
    private val homeAdapter: HomeAdapter by lazy {
        HomeAdapter()
    }

    /**
     * Set only by loadAdmobAds and LoadFBAdsFull, which loadAds runs only when adsMode is not 1;
     * the click handler reads them only under that same condition, since reading them unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mInterstitialAd: k_2
    lateinit var interstitialAd: InterstitialAd
    var mPublisherInterstitialAd: d_2? = null

    /**
     * Rebuilt by LoadMenuList for MainActivity.language; move reads titles from positions 0 to 2,
     * so it must be filled before any tap.
     */
    var list: List<HomeItem> = emptyList()
    /**
     * Saves the tapped index, because the delayed runnable and every ad close callback navigate
     * later and have no index of their own.
     */
    var globalPos = 0
    /** Runs the gated tap's 3000 ms wait; its pending run is dropped when the fragment is destroyed. */
    private val handler = Handler()

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadAds()

        // A "showlanguage" value of 0 means the first launch: it is set to 1 with a synchronous
        // commit, then the settings screen is requested, so this happens once per install.
        val sharedPref = activity?.applicationContext!!.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE)
        val edit: SharedPreferences.Editor = sharedPref.edit()
        val isFirst = sharedPref.getInt("showlanguage", 0)

        if (isFirst == 0) {
            edit.putInt("showlanguage", 1)
            edit.commit()
            EventBus.getDefault().post(
                AppScreen(
                    SettingFragment::class.java
                )
            )
        }
        // Missing "language" defaults to 1, which selects the English menu in LoadMenuList.
        val showlanguage = sharedPref.getInt("language", 1)
        MainActivity.language = showlanguage
        // Runs on every creation of the fragment while adsMode is not 1.
        if (MainActivity.adsMode != 1) {
            startActivity(Intent(requireContext(), PremiumActivity::class.java))
        }
    }

    /**
     * Delivered only between onStart and onStop, while the fragment is registered on the default
     * EventBus.
     */
    @Subscribe
    fun onEventReloadList(eventReloadList: EventReloadList) {
        Log.d("onEventReloadList", "Reload List")
        // Cleared first, so a language value other than 0, 1 or 2 leaves an empty menu rather than
        // the old one.
        list = emptyList()
        LoadMenuList()
        homeAdapter.setItems(list)
        rcvItem.adapter = homeAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.rcvItem.setHasFixedSize(true)
            binding.rcvItem.adapter = homeAdapter
            initViewPager()

            //tặng 50 KEY khi mở lần đầu
            val firstpref = activity!!.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE)
            val firstedit = firstpref.edit()
            val firstload = firstpref.getInt("first", 0)
            if (firstload == 0) {
                firstedit.putInt("first", 1)
                firstedit.commit()
                val sharedPref = activity?.applicationContext!!.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE)
                val edit: SharedPreferences.Editor = sharedPref.edit()
                val key = sharedPref.getInt("key", 0)
                edit.putInt("key", key + 50)
                edit.commit()
            }
        }

        LoadMenuList()
        homeAdapter.setItems(list)
        homeAdapter.setOnItemClick(object : OnItemClickListener {
            override fun onItemClickListener(view: View, index: Int) {

                globalPos = index
                adsCount = adsCount + 1
                // Items 5 and 6 always navigate directly; for index 0 to 4 with ads on, the item
                // opens only after an ad closes or all ad checks fail.
                if (MainActivity.adsMode != 1 && index<=4) {
                    if (interstitialAd.isAdLoaded) {
                        interstitialAd.show()
                    } else {
                        val progressDialog = ProgressDialog()
                        progressDialog.show(childFragmentManager, "download")
                        // Example: tapping index 3 with no ad ready shows the dialog, and after
                        // 3000 ms, if none of the three checks pass, move(3) opens the
                        // 1800-sentence chapter screen.
                        handler.postDelayed(object : Runnable {
                            override fun run() {
                                progressDialog.dismissAllowingStateLoss()
                                if (interstitialAd.isAdLoaded) {
                                    interstitialAd.show()
                                } else {
                                    // Checked in order InterstitialAd, then mInterstitialAd, then
                                    // mPublisherInterstitialAd; the first that passes is shown,
                                    // and its close callback then does the move.
                                    if (mInterstitialAd.a()) {
                                        mInterstitialAd.f()
                                    } else if (mPublisherInterstitialAd!!.a()) {
                                        mPublisherInterstitialAd!!.c()
                                    } else {
                                        move(globalPos)
                                    }
                                }
                            }
                        }, 3000L)
                    }
                } else {
                    move(globalPos)
                }
            }

        })

    }

    /**
     * Called from onCreate, before onViewCreated installs the click handler that reads these
     * objects.
     */
    fun loadAds() {
        if (MainActivity.adsMode != 1) {
            LoadFBAdsFull()
            loadAdmobAds()
            LoadAdxFull()
        }
    }

    private fun initViewPager() {
        binding?.vpTop?.adapter = ImagePagerAdapter()
    }

    fun LoadAdxFull() {
        mPublisherInterstitialAd = d_2(context)
        mPublisherInterstitialAd!!.b(MainActivity.adxFullAdUnitId)
        // onAdClosed continues to the tapped item; a load failure only logs, so the delayed
        // runnable falls through to its next check.
        mPublisherInterstitialAd!!.a.b(object : c_2() {
            override fun onAdClosed() {
                move(globalPos)
            }
            override fun onAdFailedToLoad(errorCode: Int) {
                Log.i("TAG", "LoiAdmob $errorCode")
            }
        })
        val adRequest = a.h.b.b.a.t.c_2.a_2().a()
        mPublisherInterstitialAd!!.a.d(adRequest.a)
    }

    /**
     * Also called again from onInterstitialDismissed, which replaces the interstitialAd field with
     * a fresh instance each time an ad is dismissed.
     */
    fun LoadFBAdsFull() {
        AudienceNetworkAds.initialize(context)

        // Now create the InterstitialAd and set the adListener to receive
        // the events you are interested in.
        interstitialAd = InterstitialAd(context, MainActivity.fbInterstitialId)

        // Create the InterstitialAdListener
        var interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
            override fun onError(ad: Ad?, adError: AdError) {
                // Interstitial ad failed to load
                Log.e("FAN", "Interstitial ad failed to load: " + adError.errorMessage)
            }

            override fun onAdLoaded(ad: Ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("FAN", "Interstitial ad is loaded and ready to be displayed!")
            }

            override fun onAdClicked(ad: Ad) {
                // Interstitial ad clicked
                Log.d("FAN", "Interstitial ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {
                // Interstitial ad impression logged
                Log.d("FAN", "Interstitial ad impression logged!")
            }

            override fun onInterstitialDismissed(ad: Ad) {
                // Interstitial dismissed callback
                Log.e("FAN", "Interstitial ad dismissed.")
                // The reload comes before move so the next gated tap has a new instance to check.
                LoadFBAdsFull()
                move(globalPos)
            }

            override fun onInterstitialDisplayed(ad: Ad) {
                // Interstitial displayed callback
                Log.e("FAN", "Interstitial ad displayed.")
            }
        }

        interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build()
        )
    }

    fun loadAdmobAds() {
        LoginManager.e_2.U(context) {}
        mInterstitialAd = k_2(context)
        mInterstitialAd.d(MainActivity.admobInterstitialId)
        mInterstitialAd.a.d(e_2.a_2().a().a)
        mInterstitialAd.c(object : c_2() {
            override fun onAdClosed() {
                // Repeats the request call made during setup before continuing to the tapped item.
                mInterstitialAd.a.d(e_2.a_2().a().a)
                move(globalPos)
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                // Code to be executed when an ad request fails.
                Log.i("TAG", "LoiAdmob $errorCode")
            }
        })
    }

    /**
     * Indices outside 0 to 6 do nothing. For 0 to 2 the conversation number is index + 1, so index
     * 2 gives conversationNumber 3, and the list title at that index is passed to
     * openConversation.
     */
    fun move(index: Int) {
        if (index == 0) {
            MainActivity.screenType = 9
            MainActivity.conversationNumber = 1
            MainActivity.openConversation(list.get(index).title)
            EventBus.getDefault().post(AppScreen(HeaderLuyenNgheFragment::class.java))
        }
        if (index == 1) {
            MainActivity.screenType = 9
            MainActivity.conversationNumber = 2
            MainActivity.openConversation(list.get(index).title)
            EventBus.getDefault().post(AppScreen(HeaderLuyenNgheFragment::class.java))
        }
        if (index == 2) {
            MainActivity.screenType = 9
            MainActivity.conversationNumber = 3
            MainActivity.openConversation(list.get(index).title)
            EventBus.getDefault().post(AppScreen(HeaderLuyenNgheFragment::class.java))
        }
        if (index == 3) {
            // Screen type 0 here, against 9 for the conversation items, tells the shared
            // MainActivity state which flow is active.
            MainActivity.screenType = 0
            EventBus.getDefault().post(AppScreen(LuyenNghe1800ChapterFragment::class.java))
        }
        if (index == 4) {
            EventBus.getDefault().post(AppScreen(SentencesFragment::class.java))
        }
        if (index == 5) {
            EventBus.getDefault().post(AppScreen(SettingFragment::class.java))
        }
        if (index == 6) {
            val downloadDialog = DownloadDialog()
            downloadDialog.show(childFragmentManager, "download")
        }
    }

    /**
     * Three pages all show the same drawable.
     */
    class ImagePagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return 3
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the inflated view itself as the page key, so identity
            // comparison is enough.
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View =
                LayoutInflater.from(container.context).inflate(R.layout.item_image, container, false)

            val imageView = view.findViewById<ImageView>(R.id.ivTop)
            imageView.setImageResource(R.drawable.bg_home_top)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Safe to cast because every key this adapter hands out is the View added in
            // instantiateItem.
            container.removeView(`object` as View)
        }
    }

    override fun onDestroy() {
        // Drops the pending 3000 ms runnable so it cannot show dialogs or navigate after the
        // fragment is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Value 1 builds English, 0 Vietnamese and 2 Indonesian titles; all three lists keep the same
     * icon order, which move depends on by index.
     */
    fun LoadMenuList() {
        if (MainActivity.language == 1) {
            list = listOf(
                HomeItem("Conversation 1", R.drawable.ic_home1),
                HomeItem("Conversation 2", R.drawable.ic_home2),
                HomeItem("Conversation 3", R.drawable.ic_home3),
                HomeItem("1800 sentences", R.drawable.ic_home4),
                HomeItem("Favorite Book", R.drawable.ic_home5),
                HomeItem("Setting", R.drawable.ic_home6),
                HomeItem("Rate us", R.drawable.ic_home7)
            )
        }

        if (MainActivity.language == 0) {
            list = listOf(
                HomeItem("Hội Thoại 1", R.drawable.ic_home1),
                HomeItem("Hội Thoại 2", R.drawable.ic_home2),
                HomeItem("Hội Thoại 3", R.drawable.ic_home3),
                HomeItem("1800 Câu", R.drawable.ic_home4),
                HomeItem("Sổ yêu Thích", R.drawable.ic_home5),
                HomeItem("Setting", R.drawable.ic_home6),
                HomeItem("Đánh giá", R.drawable.ic_home7)
            )
        }

        if (MainActivity.language == 2) {
            list = listOf(
                HomeItem("Percakapan 1", R.drawable.ic_home1),
                HomeItem("Percakapan 2", R.drawable.ic_home2),
                HomeItem("Percakapan 3", R.drawable.ic_home3),
                HomeItem("1800 kalimat", R.drawable.ic_home4),
                HomeItem("Buku yang sukai", R.drawable.ic_home5),
                HomeItem("Setting", R.drawable.ic_home6),
                HomeItem("Mengulas", R.drawable.ic_home7)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so reload events arrive only while the fragment is
        // visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns true only when the active network reports a cellular or Wi-Fi transport; no active
     * network, or for example an Ethernet-only link, gives false.
     */
    fun isOnline(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        if (network != null) {
            val networkCapabilities = cm.getNetworkCapabilities(network)
            if (networkCapabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            ) {
                return true
            }
        }
        return false
    }

    companion object {
        const val ANIM_VIEWPAGER_DELAY = 2000L
        const val ANIM_VIEWPAGER_DELAY_USER_VIEW = 5000L
    }

    private var currentPage = 0


}
