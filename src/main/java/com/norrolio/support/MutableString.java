/*
 * Builds text in a growable char array and turns it into a String only in toString. Every append
 * goes through appendChar, which writes at position and grows the array once it is full. Integers
 * are written digit by digit through a reusable ten-slot buffer. resetToNew rewinds position so
 * that a pooled instance reuses its array, and all searches look only below position.
 */
package com.norrolio.support;

import LorlaTro.tools.SuperMath;

public class MutableString implements IPoolable {

	private char[] buffer;
	private int position;
	private char[] intBuffer = new char[10];
	
	public MutableString() {
		this(16);
	}
	
	public MutableString(int size) {
		buffer = new char[size];
		position = 0;
	}
	
	/**
	 * Grows right after the write that fills the array, to twice its length plus one, so the next
	 * call always has a free slot.
	 */
	private void appendChar(char c) {
		char[] buffer = this.buffer;
		buffer[position++] = c;
		if(position == buffer.length) {
			char[] newBuffer = new char[buffer.length * 2 + 1];
			System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
			this.buffer = newBuffer;
		}
	}
	
	public MutableString append(int value) {
		if(value == 0) {
			appendChar('0');
		}
		else {
			if(value < 0) {
				appendChar('-');
				value = -value;
			}
			// Fills all ten slots, lowest digit first, so 305 leaves 5, 0, 3 and then seven zeros;
			// the zeros at the top are skipped and the rest are appended in reverse.
			char[] intBuffer = this.intBuffer;
			for(int i = 0; i < intBuffer.length; i++) {
				intBuffer[i] = (char)('0' + (value % 10));
				value /= 10;
			}
			// skip leading zeros
			int i = intBuffer.length - 1;
			while(intBuffer[i] == '0') {
				--i;
			}
			for(; i >= 0; i--) {
				appendChar(intBuffer[i]);
			}
		}
		return this;
	}
	
	public MutableString append(MutableString str) {
		return append(str, 0);
	}
	
	public MutableString append(MutableString str, int start) {
		return append(str, start, str.length());
	}
	
	public MutableString append(MutableString str, int start, int end) {
		for(; start < end; start++) {
			appendChar(str.charAt(start));
		}
		return this;
	}
	
	public MutableString append(String str) {
		return append(str, 0);
	}
	
	public MutableString append(String str, int start) {
		return append(str, start, str.length());
	}
	
	public MutableString append(String str, int start, int end) {
		for(; start < end; start++) {
			appendChar(str.charAt(start));
		}
		return this;
	}
	
	/**
	 * Prints value / 2880 with two rounded-up decimal places, e.g. 4320 prints 1.50; a remainder
	 * that rounds up to 100 prints the next whole number, with no decimals.
	 */
	public MutableString appendPrecised(int value) {
		boolean neg = value >= 0 ? false : true;
	    value = SuperMath.abs(value);
		int p = 60 * 48;
		int suf = value / p;
		int rem = value % p;
		// Rounds the fraction up to hundredths: 2881 gives suf 1, rem 1 and pref (100 + 2879) /
		// 2880 = 1, which prints as 1.01.
		int pref = (rem * 100 + (p - 1)) / p;
		if(neg) appendChar('-');
		append(pref == 100 ? suf + 1 : suf);
		if(pref > 0) {
			// A single-digit pref needs a leading zero, so 1 prints as .01 and not .1.
			if(pref < 10) {
				appendChar('.');
				appendChar('0');
				append(pref);
			}
			else if(pref < 100) {
				appendChar('.');
				append(pref);
			}
		}
		return this;
	}
	
	public char charAt(int index) {
		return buffer[index];
	}
	
	public int indexOf(char c, int start) {
		int result = -1;
		char[] buffer = this.buffer;
		for(; start < position; start++) {
			if(buffer[start] == c) {
				result = start;
				break;
			}
		}
		return result;
	}
	
	public int indexOf(String str) {
		return indexOf(str, 0);
	}
	
	public int indexOf(String str, int start) {
		int result = -1;
		char[] buffer = this.buffer;
		// An empty str matches at start whenever start is below position.
		for(; start < position; start++) {
			if(startsWith(str, start)) {
				result = start;
				break;
			}
		}
		return result;
	}
	
	public int length() {
		return position;
	}
	
	/**
	 * Keeps the buffer and its capacity; old characters stay in it until they are overwritten.
	 */
	public void resetToNew() {
		position = 0;
	}
	
	public boolean startsWith(String str, int start) {
		boolean result = false;
		int strLen = str.length();
		// Returns false when str would run past position.
		if(start + strLen <= position) {
			result = true;
			char[] buffer = this.buffer;
			for(int i = 0; i < strLen; i++) {
				if(buffer[start + i] != str.charAt(i)) {
					result = false;
					break;
				}
			}
		}
		return result;
	}
	
	public String toString() {
		return new String(buffer, 0, position);
	}
}
