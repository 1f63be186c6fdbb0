/*
 * Stores ints in a growable array where a removal writes -1 into the slot instead of shifting, so
 * the indexes of other values stay fixed. Size marks the end of the used prefix, holes included,
 * while ItemCount counts only live values. Trailing holes leave Size at once; inner holes leave
 * only through compactArray. A stored -1 cannot be told apart from a hole. myCapacity, the
 * starting length, is what removeAllElements and shrinkCapacity return to.
 */
package com.norrolio.runtime;

import java.util.NoSuchElementException;

public final class IntVector {

	public int[] Array;
	public int Size;
	public int ItemCount;
	private int myCapacity;

	/**
	 * Copies the whole backing array, holes and unused tail included, so the copy keeps the same
	 * length and slot layout.
	 */
	public IntVector(IntVector paramIntVector)
	{
		this.Size = paramIntVector.Size;
		this.ItemCount = paramIntVector.ItemCount;
		this.myCapacity = paramIntVector.myCapacity;
		this.Array = new int[paramIntVector.Array.length];
		System.arraycopy(paramIntVector.Array, 0, this.Array, 0, paramIntVector.Array.length);
	}

	public IntVector(int paramInt)
	{
		this.Array = new int[paramInt];
		this.Size = 0;
		this.ItemCount = 0;
		this.myCapacity = paramInt;
	}

	public IntVector()
	{
		this(512);
	}
	
    public final int addElement(int paramInt)
    {
        if (this.Size >= this.Array.length)
        {
            // Grows by half before writing at Size, e.g. 512 slots become 768.
            int[] arrayOfInt = new int[this.Array.length * 3 / 2];
            System.arraycopy(this.Array, 0, arrayOfInt, 0, this.Array.length);
            this.Array = arrayOfInt;
        }
        this.Array[this.Size] = paramInt;
        this.ItemCount += 1;
        this.Size += 1;
        // The returned Size counts holes, so it can differ from ItemCount.
        return this.Size;
    }

    public final int addElements(int[] paramArrayOfInt)
    {
        int i = paramArrayOfInt.length + this.Size;
        // Grows by the needed total on top of a 1.5x step: length 512, Size 500 and 20 new values
        // give i 520 and a new length of 1288.
        if (i >= this.Array.length)
        {
            int[] arrayOfInt = new int[this.Array.length * 3 / 2 + i];
            System.arraycopy(this.Array, 0, arrayOfInt, 0, this.Array.length);
            this.Array = arrayOfInt;
        }
        System.arraycopy(paramArrayOfInt, 0, this.Array, this.Size, paramArrayOfInt.length);
        this.ItemCount += paramArrayOfInt.length;
        this.Size += paramArrayOfInt.length;
        return this.Size;
    }

    public IntVector clone()
    {
        return new IntVector(this);
    }

    public final void compactArray()
    {
        int i;
        // Runs only when the prefix fills over 90% of the array or fewer than half of its slots
        // are live.
        if ((this.Size > this.Array.length * 9 / 10) || (this.ItemCount < this.Size / 2))
        {
            // i counts the holes seen so far; each live value moves left by i and leaves -1
            // behind. For [4, -1, 6] with Size 3, 6 moves to index 1 and Size becomes 2.
            i = 0;
            for (int j = 0;; j++)
            {
                if (j >= this.Size)
                {
                    this.Size -= i;
                    break;
                }
                if (this.Array[j] == -1)
                {
                    i++;
                }
                else if (i != 0)
                {
                    this.Array[(j - i)] = this.Array[j];
                    this.Array[j] = -1;
                }
            }
        }
    }

    /**
     * Scans only the used prefix, so searching for -1 returns true whenever a hole lies in it.
     */
    public final boolean contains(int paramInt1)
    {
        boolean bool = false;
        for (int i = 0;; i++)
        {
            if (i >= this.Size)
            {
                return bool;
            }
            if (this.Array[i] == paramInt1)
            {
                bool = true;
                return bool;
            }
        }
    }

    /**
     * Does not check against Size, and a hole reads as -1.
     */
    public final int elementAt(int paramInt)
    {
        return this.Array[paramInt];
    }

    public final void removeAllElements()
    {
        this.Size = 0;
        this.ItemCount = 0;
        // Drops a grown array back to the starting capacity; otherwise old values stay in place,
        // hidden by Size 0.
        if (this.Array.length > this.myCapacity)
            this.Array = new int[this.myCapacity];
    }
    
    public final void removeElement(int paramInt)
    {
        int i = 0;
        while (i < this.Size)
        {
            if (this.Array[i] == paramInt)
            {
                this.ItemCount -= 1;
                this.Array[i] = -1;
                // When the removed slot was the last one in the prefix, Size walks back over every
                // trailing hole: [5, -1, 7] with 7 removed ends with Size 1.
                while ((this.Size > 0) && (i == -1 + this.Size) && (this.Array[i] == -1))
                {
                    this.Size -= 1;
                    i -= 1;
                }
                break;
            }
            else
            {
                i++;
            }
        }
        return;
    }

    public final void removeElementAt(int paramInt)
    {
        this.Array[paramInt] = -1;
        this.ItemCount -= 1;
        while ((this.Size > 0) && (paramInt == -1 + this.Size) && (this.Array[paramInt] == -1))
        {
            this.Size -= 1;
            paramInt -= 1;
        }
    }

    public final void shrinkCapacity()
    {
        int i = this.Array.length;
        // Shrinks only a vector that has grown past its starting capacity and uses less than half
        // of its array, down to 1.5 times Size: Size 600 in 2000 slots gives 900.
        if ((this.Size > this.myCapacity) && (this.Size < this.Array.length / 2))
        {
            int[] arrayOfInt = new int[this.Size * 3 / 2];
            System.arraycopy(this.Array, 0, arrayOfInt, 0, this.Size);
            this.Array = arrayOfInt;
        }
    }

    public final void push(int paramInt)
    {
        addElement(paramInt);
    }

    public final int get(int paramInt)
    {
        return elementAt(paramInt);
    }

    public final int getSize()
    {
        return this.Size;
    }

    public final void clear()
    {
        removeAllElements();
    }

    /**
     * Walks the used prefix and skips the -1 holes.
     */
    public final IntIterator iterator()
    {
        // hasNext and next read Size on each call, so the iterator sees values added or removed
        // while it runs.
        return new IntIterator()
        {
            private int myIndex = skipHoles(0);

            public boolean hasNext()
            {
                return myIndex < Size;
            }

            public int next()
            {
                if (myIndex >= Size)
                {
                    throw new NoSuchElementException();
                }
                int value = Array[myIndex];
                myIndex = skipHoles(myIndex + 1);
                return value;
            }
        };
    }

    /**
     * Returns the first index at or after paramInt that is not a hole, or Size when none is left.
     */
    private int skipHoles(int paramInt)
    {
        while ((paramInt < this.Size) && (this.Array[paramInt] == -1))
        {
            paramInt++;
        }
        return paramInt;
    }
}
