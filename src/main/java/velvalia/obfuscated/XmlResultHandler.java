/*
 * Builds recognition results and interpretations from a SAX stream of result XML. startElement
 * pushes each element name on tagStack and creates the interpretation, sequence, word or slot that
 * the element opens. characters derives a state code from that stack and writes the text into the
 * matching object. endElement pops the name and commits finished slots, interpretations and
 * alternative sentences. The callbacks pass state through the fields, including a shared
 * confidence that interpretations and sequences copy and that commits reset to zero; after
 * parsing, getResult and getInterpretations expose what was collected.
 */
package velvalia.obfuscated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class XmlResultHandler extends DefaultHandler implements ResultHandler
{
	/**
	 * Post- and pre-ITN input elements are stored as input_postItn and input_preItn so the state
	 * code can tell them apart.
	 */
	private Stack tagStack= new Stack();            // Store all open tag stack
	/**
	 * One entry per closed alternatives element, in document order; an entry is null when no
	 * sentence was parsed, and the whole list becomes null when an end tag does not match.
	 */
	private ArrayList results= new ArrayList();
	/**
	 * Text of the elements inside NSS_Audio_Statistics, keyed by element name.
	 */
	private Map properties= new HashMap();

	/**
	 * Sentences under construction for the current alternatives element; commitSentence picks one
	 * of them and clears all three.
	 */
	private WordSequence timings= null;
	private WordSequence postItnSentence= null;
	private WordSequence preItnSentence= null;
	/**
	 * Last confidence read from an interpretation; new sequences copy it, and each commit resets
	 * it to zero.
	 */
	private double confidence= 0.0;
	/**
	 * Maps a slot name to a list of word sequences, one per closed slot of that name; read when
	 * fill markup closes a slot.
	 */
	private HashMap slotValues= new HashMap();
	private List interpretations= new ArrayList();
	private Interpretation currentInterpretation= null;
	private WordSequence currentSlot= null;
	private String currentSlotName= null;

	private String fillMarkup= null;    // to text info in between tag <fill> 
	private String detailsElement= null;          // name of the element inside <details>
	private String detailsValue= null;          // to text info in between tag <details>
	/**
	 * Keeps the last confidence seen inside details and is not reset between elements.
	 */
	private double detailsConfidence= 0;
	/**
	 * Maps a word index in the post-ITN sentence to a table from alternative type to the list of
	 * alternative texts.
	 */
	private Hashtable alternativeMap= new Hashtable();
	private int alternativeWordId= 0;
	private String alternativeType= null;
	private String alternativeText= null;
	/**
	 * Word that wordText belongs to, so text delivered over several characters calls can be
	 * joined.
	 */
	private Word textWord= null;
	private String wordText= null;

	/**
	 * Leaves confidence unchanged when the attribute is absent, so the next interpretation takes
	 * whatever value was left before.
	 */
	private void parseConfidence(Attributes attribute)
	{
		if( attribute.getLength() > 0 && attribute.getValue( "confidence" ) != null )
			this.confidence= Double.parseDouble(attribute.getValue( "confidence" ) );
	}

	/**
	 * SAX may deliver one word's text in several chunks, so text is appended while the same word
	 * stays last; chunks New and York give New York, and the buffer restarts once a new word
	 * becomes last.
	 */
	private void setLastWordText(TokenSequence sentence, String text) throws SAXException
	{
		if (sentence.size() == 0)
			throw new SAXException( "sentence is empty in setWord!" );

		Word word = (Word) (sentence.get(sentence.size() - 1) );
		if( word != this.textWord )
		{
			this.textWord= word;
			this.wordText= "";
		}
		this.wordText= this.wordText + text;
		word.setText(this.wordText );
	}

	/**
	 * The word starts with empty text, which characters fills in later through setLastWordText.
	 */
	private void addWord(TokenSequence sentence, Attributes attribute) throws SAXException
	{
		// Only the attribute count is checked; a missing start or end still fails in parseLong
		// with a NumberFormatException.
		if( attribute.getLength() < 3 )
			throw new SAXException( "sentences is empty or attributes is missing in createWord!" );

		long start= Long.parseLong(attribute.getValue( "start" ) );
		long end= Long.parseLong(attribute.getValue( "end" ) );
		double conf= Double.parseDouble(attribute.getValue( "confidence" ) );

		Word word = new Word("", start, end, conf );
		((WordSequence)sentence).add(word);
	}

	/**
	 * Records wordId and type for the alternative being read and pushes an extra word_alternative
	 * entry; endWordAlternative pops that entry after endElement has popped the one pushed by
	 * startElement.
	 */
	private void startWordAlternative(Attributes attribute) throws SAXException
	{
		// The innermost open element must be word_alternatives.
		if (this.tagStack.isEmpty() || !((String)this.tagStack.peek()).equals("word_alternatives"))
		{
			throw new SAXException( "StartElement> The word_alternative token was found without a word_alternatives being opened before." );
		}
		this.tagStack.push("word_alternative");

		String wordId = attribute.getValue( "wordId" );
		String type = attribute.getValue( "type" );

		if( wordId == null )
		{
			throw new SAXException( "StartElement> There is no wordId associated with " +
									"this word_alternative." );
		}

		if( type == null )
		{
			throw new SAXException( "StartElement> There is no type associated with " +
									"this word_alternative." );
		}

		try
		{
			this.alternativeWordId= Integer.parseInt(wordId );
			this.alternativeType= type;
		}
		catch( NumberFormatException e )
		{
			throw new SAXException( "StartElement> Could not parse the wordId : " + wordId, e );
		}
	}
   
	/**
	 * The result element must be the document root, so no other element may be open.
	 */
	private void ensureResultFirst() throws SAXException
	{
		if( this.tagStack.size() != 0 )
		{
			throw new SAXException( "StartElement> Found result but it is not the first token." );
		}
	}

	/**
	 * Prefers the post-ITN sentence, then timings, then pre-ITN. The choice is attached to the
	 * current interpretation and added to results even when null, then the sentences and
	 * confidence are cleared for the next alternatives element.
	 */
	private void commitSentence()
	{
		WordSequence sentence;
		if( this.postItnSentence != null )
		{
			sentence= this.postItnSentence;
		}
		else if( this.timings!= null )
		{
			sentence= this.timings;
		}
		else if( this.preItnSentence!= null )
		{
			sentence= this.preItnSentence;
		}
		else
		{
			sentence= null;
		}
		this.currentInterpretation.setWordSequence(sentence );
		this.results.add(sentence );
		this.timings= null;
		this.postItnSentence= null;
		this.preItnSentence= null;
		this.confidence= 0.0;
	}

	/**
	 * Repeated names append to one list, so two slots named city give a list of two sequences; a
	 * slot without a name created no sequence and is skipped.
	 */
	private void commitSlot()
	{
		// we may have just finished a previous slot
		if (this.currentSlotName != null && this.currentSlot != null)
		{
			ArrayList values;
			if (!this.slotValues.containsKey(this.currentSlotName))
			{
				values= new ArrayList();
				this.slotValues.put(this.currentSlotName, values );
			}
			else
			{
				values= (ArrayList)this.slotValues.get(this.currentSlotName );
			}

			values.add(this.currentSlot );
		}
		this.currentSlotName= null;
		this.currentSlot= null;
		this.confidence= 0.0;
	}

	/**
	 * Turns the interpretation's tokens into result items, guided by the fill markup when present,
	 * and keeps the interpretation only if it has tokens.
	 */
	private void finishInterpretation()
	{
		if( this.fillMarkup != null )   // There is filled markup to process.
		{
			TokenSequence sequence = this.currentInterpretation.getTokens();
			ArrayList words = new ArrayList(); // We can have multiple
                                                        // words per token.

			for (int i = 0; i < sequence.size(); i++ )
			{
				Token token = sequence.get(i);
				// Each space-separated word of a token gets a binding, but only the first one
				// carries the token; a token New York yields bindings for token and null, so at
				// most one TOKEN item.
				String[] wordSplit = ((String) (token.toString() ) ).split(" ");
				boolean gaveToken = false;
				for( String word : wordSplit )
				{
					Token giveToken = gaveToken ? null : token;

					words.add(new TokenBinding(this, giveToken, word ) );
                                   gaveToken= true;
				}
			}

			String slot= null;
			int wordIndex = 0;
			// Markup is read left to right: [name] opens a slot, [/name] closes the open one, *
			// skips a word position, and any other word takes the next binding.
			String[] markupSplit = this.fillMarkup.split(" ");
			for( String markupWord : markupSplit )
			{
				if( markupWord.startsWith( "[" ) && markupWord.endsWith( "]" ) && !markupWord.startsWith( "[/" ) )
				{
					slot= markupWord.substring(1, markupWord.length() - 1);
				}
				else if( markupWord.startsWith( "[/" ) && markupWord.endsWith( "]" ) )
				{
					// The closing tag uses the name remembered from the opening tag, not its own
					// text, and wraps the sequences commitSlot stored under that name.
					RecognitionResult slotToken = new RecognitionResult((ArrayList) this.slotValues.get(slot),
							null);
					ResultItem item = new ResultItem(ItemType.DICTATION_RESULT, slot, slotToken );
					this.currentInterpretation.addItem(item );
					this.currentInterpretation.addSlot(slot, slotToken );
					slot= null;
				}
				else if( markupWord.equals("*"))
				{
					// A wildcard consumes a word position without emitting an item.
					wordIndex++;
				}
				else
				{
					// Words past the bindings, and later words of a multi-word token, emit nothing
					// but still advance the index; markup [city] New York [/city] over the token
					// New York gives one TOKEN item for New, none for York, then the slot item.
					TokenBinding binding = wordIndex < words.size() ? (TokenBinding) words.get(wordIndex ) : null;
					Token token = binding == null ? null : binding.token;
					if (token != null)
					{
						ResultItem item = new ResultItem(ItemType.TOKEN, "", token );
						this.currentInterpretation.addItem(item );
					}
					wordIndex++;
				}
			}
		}           // if fillMarkup exists
		else    // If no fill is present, just make result items out of the
		{           // tokens.
			TokenSequence tokens= this.currentInterpretation.getTokens();
			if( tokens != null )
			{
				for (int i = 0; i < tokens.size(); i++ )
				{
					Token token = tokens.get(i);
					this.currentInterpretation.addItem( new ResultItem( ItemType.TOKEN, "", token ) );
				}
			}
		}
		// Interpretations without tokens are dropped, so getInterpretations can return fewer than
		// were opened.
		if( this.currentInterpretation.getTokens() != null )
		{
			this.interpretations.add(this.currentInterpretation );
		}
		// Cleared so the next interpretation starts without this one's markup.
		this.currentInterpretation= null;
		this.fillMarkup= null;
	}

	/**
	 * Returns a value that indicates the current tag state of the handler.
	 * The state represents the current tags that are open at the point in the
	 * xml input and is used by the various callbacks to properly disambiguate
	 * the various tags.
	 * States: 0 none, 1 result, 2 property, 3 interpretation, 4 alternative,
	 * 5 post-ITN input, 6 pre-ITN input, 7 timing word, 8 post-ITN word,
	 * 9 pre-ITN word, 16 meaning fillers, 17 slot, 18 slot word,
	 * 19 slot type, 20 details, 21 fill, 22 word alternatives.
	 */
	private int currentTagState()
	{
		int currentTagState = 0;

		// Walks the stack from the root outward, and most elements move the state only from one
		// expected parent state; result, interpretation, alternatives, input_postItn, word gives
		// 1, 3, 4, 5, 8. Unlisted elements leave the state unchanged.
		for (int i = 0; i < this.tagStack.size(); i++ )
		{
			if( this.tagStack.get(i ).equals( "result" ) )
			{
				currentTagState= 1;
			}
			else if( currentTagState == 1 &&
					(this.tagStack.get(i )).equals( "NSS_Audio_Statistics" ) )
			{
				// The property state applies only when NSS_Audio_Statistics sits directly below
				// the innermost element; the loop then stops.
				if( i == (this.tagStack.size( ) - 2 ) )
				{
					currentTagState= 2;
					break;
				}
			}
			else if( currentTagState == 1 && this.tagStack.get(i ).equals( "interpretation" ) )
			{
				currentTagState= 3;
			}
			else if( currentTagState == 3 && this.tagStack.get(i ).equals( "SWI_literalTimings" ) )
			{
				// Timings and alternatives share state 4, so a word directly inside either one
				// counts as a timing word.
				currentTagState= 4;
			}
			else if( currentTagState == 3 && this.tagStack.get(i ).equals( "alternatives" ) )
			{
				currentTagState= 4;
			}
			else if( currentTagState == 3 && this.tagStack.get(i ).equals( "SWI_meaning_fillers" ) )
			{
				currentTagState= 16;
			}
			else if( currentTagState == 16 && this.tagStack.get(i ).equals( "slot" ) )
			{
				currentTagState= 17;
			}
			else if( currentTagState == 4 && this.tagStack.get(i ).equals( "word" ) )
			{
				currentTagState= 7;
			}
			else if( (currentTagState == 4 || currentTagState == 16)
					&& this.tagStack.get(i ).equals( "input_postItn" ) )
			{
				// Input elements match here only through their renamed stack names.
				currentTagState= 5;
			}
			else if( currentTagState == 5 && this.tagStack.get(i ).equals( "word" ) )
			{
				currentTagState= 8;
			}
			else if( currentTagState == 5 && this.tagStack.get(i ).equals( "word_alternatives" ) )
			{
				currentTagState= 22;
			}
			else if( (currentTagState == 4 || currentTagState == 16)
					&& this.tagStack.get(i ).equals( "input_preItn" ) )
			{
				currentTagState= 6;
			}
			else if( currentTagState == 6 && this.tagStack.get(i ).equals( "word" ) )
			{
				currentTagState= 9;
			}
			else if( currentTagState == 17 && this.tagStack.get(i ).equals( "word" ) )
			{
				currentTagState= 18;
			}
			else if( currentTagState == 3 && this.tagStack.get(i ).equals( "SLOT_TYPE" ) )
			{
				currentTagState= 19;
			}
			else if( currentTagState == 3 && this.tagStack.get(i ).equals( "details" ) )
			{
				currentTagState= 20;
			}
			else if( currentTagState == 20 && this.tagStack.get(i ).equals( "fill" ) )
			{
				currentTagState= 21;
			}
		}
		return currentTagState;
	}

	/**
	 * Looks up each collected word id as an index into the post-ITN sentence; homophones go to
	 * addHomophone, and every other type becomes a word property under that type.
	 */
	private void applyWordAlternatives() throws SAXException
	{
		if (this.alternativeMap.size() != 0)
		{
			// Alternatives need a post-ITN sentence to attach to.
			if (this.postItnSentence == null)
			{
				throw new SAXException("There is no Post-ITN sentence in current context for word " +
						"alternatives" );
			}

			for (Iterator wordIterator = this.alternativeMap.entrySet().iterator(); wordIterator.hasNext();)
			{
				Map.Entry wordEntry = (Map.Entry)wordIterator.next();
				int wordId = (Integer)wordEntry.getKey();
				Word word = (Word)this.postItnSentence.get(wordId);          // Retrieve the word to modify

				Iterator alternatives = ((Hashtable)wordEntry.getValue()).entrySet().iterator();
				while(alternatives.hasNext())
				{
					Map.Entry alternativeEntry = (Map.Entry)alternatives.next();
					String type = (String)alternativeEntry.getKey();

					Iterator values = ((List)alternativeEntry.getValue()).iterator();
					while( values.hasNext() )
					{
						String value = (String)values.next();
						if( type.equals( "homophone" ) )
						{
							word.addHomophone(value );
						}
						else
						{
							word.addProperty(type, value );
						}
					}
				}
			}
			// Cleared so these alternatives are not applied to a later sentence.
			this.alternativeMap.clear( );
		}
	}

	/**
	 * Files the alternative text under its word id and type, creating the nested tables on first
	 * use, then resets the fields and pops the extra stack entry.
	 */
	private void endWordAlternative() throws SAXException
	{
		if (this.tagStack.isEmpty() || this.tagStack.peek() != "word_alternative" )
		{
			throw new SAXException("End Element> The top of the stack does not " +
									"contain the token word_alternative");
		}
		// An alternative with no text is rejected.
		if (this.alternativeText == null)
		{
			throw new SAXException("Did not get any character from word");
		}

		Hashtable wordAlternatives = (Hashtable)this.alternativeMap.get(this.alternativeWordId);
		if (wordAlternatives == null)
		{
			wordAlternatives = new Hashtable();
			this.alternativeMap.put(this.alternativeWordId, wordAlternatives );
		}

		List alternatives = (List)wordAlternatives.get(this.alternativeType);
		if (alternatives == null)
		{
			alternatives = new LinkedList();
			wordAlternatives.put(this.alternativeType, alternatives );
		}
		alternatives.add(this.alternativeText);

		this.alternativeWordId = 0;
		this.alternativeType = null;
		this.alternativeText = null;

		this.tagStack.pop();
	}
	
	/**
	 * Get the results of the recognition.
	 * @return The results of the recognition.
	 */
	@Override
	public RecognitionResult getResult()
	{
		// results and properties are null here if an end tag did not match its start tag.
		return new RecognitionResult(this.results, this.properties );
	}

	/**
	 * Get the interpretations of the query against the NLU package.
	 * @return Returns the interpretations of the query against the NLU
	 *         package. Might return null if there are no interpretations
	 *         available.
	 */
	@Override
	public InterpretationList getInterpretations()
	{
		return (this.interpretations != null && this.interpretations.size()> 0) ?
			new InterpretationList(this.interpretations, this.properties) : null;
	}

	/**
	 * Routes element text by state; property, fill, details and alternative text are overwritten
	 * on each call, while word text is appended through setLastWordText.
	 */
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException
	{
		Log2.debug(this, "Received characters: " + new String(ch, start, length ) );
		StringBuffer buf= new StringBuffer(length);
		buf.append(ch, start, length );
		int currentTagState = currentTagState();
		// Stored under the element name; InputAudioLength is also copied under IAL.
		if( currentTagState== 2 ) // Get property info
		{
			String stag= (String)this.tagStack.peek( );
			if( stag.equals( "InputAudioLength" ) )
			{
				this.properties.put( "IAL", new String(buf ) );
			}
			this.properties.put( stag, new String(buf ) );
		}
		else if( currentTagState== 7 ) // Get timing word info
		{
			setLastWordText(this.timings, new String(buf ) );
		}
		else if( currentTagState== 8 )// Get Post-Itn word info
		{
			setLastWordText(this.postItnSentence, new String(buf ) );
		}
		else if( currentTagState== 9 )// Get Pre-Itn word info
		{
			setLastWordText(this.preItnSentence, new String(buf ) );
		}
		else if( currentTagState== 18 )
		{
			// A slot without a name has no sequence, so its word text is dropped.
			if( this.currentSlot != null )
			{
				setLastWordText(this.currentSlot, new String(buf ) );
			}
		}
		else if( currentTagState== 19 )
		{
			this.currentInterpretation.setSlotType(new String(buf ) );
		}
		else if( currentTagState== 21 )
		{
			// Fill text serves both as markup for finishInterpretation and as the details value.
			this.fillMarkup= new String(buf );
			this.detailsValue = new String(buf); 
		}
		else if( currentTagState== 20 )
		{
			this.detailsValue = new String(buf); 
		}
		else if( currentTagState== 22 )
		{
			this.alternativeText= new String(buf );
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException
	{
		Log2.debug(this, "Received endElement " + localName );

		// Renamed input entries are mapped back to input so they can match the end tag's local
		// name.
		String stag= (String)this.tagStack.pop( );
		if( stag.equals( "input_postItn" ) )
		{
			stag= "input";
		}
		else if( stag.equals( "input_preItn" ) )
		{
			stag= "input";
		}
		// On a mismatch, results and properties become null, and getResult then passes those nulls
		// on.
		if (!stag.equals(localName))
		{
			this.results= null;
			this.properties= null;
		}
		else
		{
			if( localName.equals( "slot" ) )
			{
				commitSlot();
			} //if localName is slot

			if( localName.equals( "interpretation" ) )
			{
				finishInterpretation();
			} //if localName is interpretation

			if( localName.equals( "alternatives" ) )
			{
				// Must run before commitSentence, because commitSentence clears the post-ITN
				// sentence the alternatives attach to.
				applyWordAlternatives();
				commitSentence();
			}
			// We just processed a sub tag of details. Add it to the tag of interpretation.
			int currentTagState= currentTagState();
			if( currentTagState== 20 )
			{
				this.currentInterpretation.setDetails(this.detailsElement, this.detailsValue, this.detailsConfidence );
			}
			// endElement has already popped one word_alternative entry; endWordAlternative checks
			// for and pops the second one pushed by startWordAlternative.
			if( localName.equals( "word_alternative" ) )
			{
				endWordAlternative();
			} // if localName is word_alternative
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		Log2.debug(this, "Received startElement " + localName );

		// The pushed name equals localName unless a typed input element is renamed below.
		String stag= localName;
		if( localName.equals( "result" ) )
		{
			ensureResultFirst();
		}
		else if( localName.equals( "interpretation" ) )
		{
			parseConfidence(attributes );
			// Uses the confidence just parsed, or the value left from earlier when the attribute
			// is absent.
			this.currentInterpretation= new Interpretation(this.confidence );
		}
		else if( localName.equals( "SWI_literalTimings" ) )
		{
			this.timings= new WordSequence();
			this.timings.setConfidence(this.confidence );
		}
		else if( localName.equals( "word_alternative" ) )
		{
			// Handled only inside word_alternatives under post-ITN input; anywhere else the
			// element is only pushed.
			if( 22 == currentTagState() )
				startWordAlternative(attributes);
		} // if localName is word_alternative
		else if( localName.equals( "input" ) )
		{
			// An input without a type attribute keeps the name input and creates no sequence.
			if( attributes.getLength() > 0 && attributes.getValue( "type" ) != null )
			{
				if( attributes.getValue( "type" ).equals( "post-itn" ) )
				{
					stag= "input_postItn";
					this.postItnSentence= new WordSequence();
					this.postItnSentence.setConfidence(this.confidence );
				}
				else if( attributes.getValue( "type" ).equals( "pre-itn" ) )
				{
					stag= "input_preItn";
					this.preItnSentence= new WordSequence();
					this.preItnSentence.setConfidence(this.confidence );
				}
				// Inside an open slot, the input's confidence attribute also sets the slot's
				// confidence.
				if( this.currentSlot != null )
				{
					double confidence= Double.parseDouble(attributes.getValue( "confidence" ) );
					this.currentSlot.setConfidence(confidence );
				}
			}
		} // if localName is input
		else if( localName.equals( "slot" ) )
		{ // if localName is slot
			int length = attributes.getLength( );
			String slotName = attributes.getValue("name");

			// A slot needs a non-empty name; otherwise no sequence is created for it.
			if( length > 0 && slotName != null && !slotName.equals( "" ) )
			{
				this.currentSlotName= slotName; 
				this.currentSlot= new WordSequence();
			}
		} // if localName is slot
		else if( localName.equals( "word" ) )
		{ // if localName is word; the state still reflects the parent element
			// State 4 comes from both SWI_literalTimings and alternatives, and both send the word
			// to timings.
			if( currentTagState()== 4 )
			{
				addWord(this.timings, attributes );
			}
			else if( currentTagState()== 5 )
			{
				addWord(this.postItnSentence, attributes );
			}
			else if( currentTagState()== 6 )
			{
				addWord(this.preItnSentence, attributes );
			}
			else if( currentTagState()== 17 )
			{
				addWord(this.currentSlot, attributes );
			}
		} // if localName is word

		// Computed before the push, so state 20 means details is open and fill is not; the new
		// element, fill included, becomes detailsElement.
		int currentTagState= currentTagState(); // Necessary for start tag and tag-attributions
		if( 20 ==  currentTagState)
		{
			this.detailsElement = localName;                  // Keeps a backup of the element name.
			if( attributes.getLength() > 0 && attributes.getValue( "confidence" ) != null )
			{
				// Because it is never reset, this value carries over to a later details element
				// that lacks the attribute.
				this.detailsConfidence= Double.parseDouble(attributes.getValue( "confidence" ) );
			}
		}
		this.tagStack.push( stag );
	}
}
