package com.lorrorex.luyenNghe

import androidx.fragment.app.Fragment
import com.lorrorex.R

/** The chapters of the 1800 sentences. */
class LuyenNghe1800ChapterFragment : Fragment(R.layout.fragment_luyen_nghe_1800_chapter)
