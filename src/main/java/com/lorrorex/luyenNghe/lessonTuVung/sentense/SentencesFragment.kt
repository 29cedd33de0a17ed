package com.lorrorex.luyenNghe.lessonTuVung.sentense

import androidx.fragment.app.Fragment
import com.lorrorex.R

/** The sentences screen. */
class SentencesFragment : Fragment(R.layout.fragment_sentences)
