/*
 * Parses an RSS-style XML string into a list of NewsBM, one for each item element that sits
 * directly under the first channel element. transform builds a DOM with external entities turned
 * off where the parser allows it, then walks the channel's direct children and fills each NewsBM
 * through the getValue overloads. The element-and-name overload reads the text of the first
 * matching descendant, and the category overload reads the first child node of each category
 * element. A null input gives null, while XML with no channel or no items gives an empty list.
 */
package com.melretix.service.mapper.response.news

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.NewsBM
import org.w3c.dom.Element
import org.w3c.dom.NodeList
import org.xml.sax.InputSource
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

class VideoNewsResponseMapper : Transform<String?, List<NewsBM>?> {

    @Throws(Exception::class)
    override fun transform(response: String?): List<NewsBM>? {

        // A null string returns null rather than an empty list, so callers have to handle both.
        if (response == null)
            return null

        //XML parsing
        val inputSource = InputSource()
        inputSource.characterStream = StringReader(response)

        // The factory keeps its other defaults, so it is not namespace aware and a tag such as
        // content:encoded is matched by its full qualified name.
        val factory = DocumentBuilderFactory.newInstance()
        // keep external entities out where the parser supports these features
        for (feature in listOf(
            "http://xml.org/sax/features/external-general-entities",
            "http://xml.org/sax/features/external-parameter-entities"
        )) {
            try {
                // A parser that rejects a feature throws ParserConfigurationException, which is
                // swallowed so that parsing goes on with that feature at its default.
                factory.setFeature(feature, false)
            } catch (e: ParserConfigurationException) {
                // feature not supported by this parser
            }
        }
        val builder = factory.newDocumentBuilder()
        // Malformed XML makes parse throw, and the exception leaves transform as @Throws declares.
        val document = builder.parse(inputSource)

        val newsList = mutableListOf<NewsBM>()

        var nodeList = document.getElementsByTagName("channel")
        if (nodeList != null && nodeList.length > 0) {
            //get channel and iterate all children

            val channel = nodeList.item(0)
            val childNodes = channel.childNodes

            if (childNodes != null) {
                val childNodeCount = childNodes.length
                for (i in 0 until childNodeCount) {
                    val child = childNodes.item(i)
                    if (child is Element) {
                        //check name
                        if (child.tagName.equals("item", true)) {
                            //get info for item
                            val news = NewsBM()
                            // getElementsByTagName searches all descendants of the item, so a
                            // nested element with the same name also matches, and the first one in
                            // document order wins.
                            var descriptionText = getValue(child, "video_description")
                            // description is used only when video_description is missing or has no
                            // child node.
                            if(descriptionText == null) {
                                descriptionText = getValue(child, "description")
                            }
                            news.description = descriptionText
                            news.imageUrl = getValue(child, "image_url")
                            news.sourceName = getValue(child, "author")
                            news.timeStamp = getValue(child, "pubDate")
                            news.videoUrl = getValue(child, "video_url")
                            news.title = getValue(child, "title")
                            news.content = getValue(child, "content:encoded")

                            //get isins
                            val categories = child.childNodes
                            val isins = mutableListOf<String?>()
                            val catCount = categories.length
                            for (j in 0 until catCount) {
                                val cat = categories.item(j)
                                if (cat is Element) {
                                    if (cat.tagName.equals("category", true)) {
                                        isins.add(getValue(cat))
                                    }
                                }
                            }

                            news.isins = isins

                            newsList.add(news)
                        }
                    }
                }
            }
        }

        return newsList

    }

    private fun getValue(parent: Element, nodeName: String): String? {
        return getValue(parent.getElementsByTagName(nodeName))
    }

    /**
     * Returns the trimmed text of the first node's first child, stripping leading and trailing
     * characters up to a space such as tabs and newlines, and returns null for an empty list or an
     * empty element; for <a>x<b/>y</a> the result is "x".
     */
    private fun getValue(nodeList: NodeList?): String? {
        if (nodeList != null && nodeList.length > 0) {
            val node = nodeList.item(0)
            if (node != null) {
                val child = node.firstChild
                if (child != null) {
                    return child.textContent?.trim { it <= ' ' }
                }
            }
        }

        return null
    }

    /**
     * Returns the first child's nodeValue untrimmed, so "<category> X </category>" yields " X ",
     * and an element in that position yields null.
     */
    private fun getValue(category: Element?): String? {

        if (category != null) {
            val children = category.childNodes
            if (children.length > 0) {
                val child = children.item(0)
                if (child != null) {
                    return child.nodeValue
                }
            }
        }

        return null
    }
}
