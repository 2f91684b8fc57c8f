package location.client;

import startup.IndexChecks;

/**
 * View over a range of a parent list sharing its backing array; it holds no copy.
 */
public final class ImmutableSubList extends ImmutableList
{
  public final ImmutableList parentList;
  
  public final transient int offset;
  
  public final transient int length;

  public ImmutableSubList(ImmutableList immutableList,int i, int i2) 
  {
    this.parentList = immutableList;
    this.offset = i;
    this.length = i2;
    
  }


  public final int internalOffset() 
  {
    // Offsets add up, so views of views resolve to positions in the root array.
    return this.parentList.internalOffset()+ this.offset;
  }

  public final int internalLength() 
  {
   // End equals start plus length: parent offset 2, offset 3 and length 4 give the range 5 to 9.
   return this.parentList.internalOffset()+ this.offset + this.length;
   
  }

  public final Object[] internalArray() 
  {
    return this.parentList.internalArray();
  }

  public final boolean isPartial() 
  {
    return true;
  }

  public final ImmutableList subList(int i, int i2)
  {
    IndexChecks.checkPositionIndexes(i, i2, this.length);
    // Narrows against the parent rather than nesting views, keeping one level of indirection.
    return this.parentList.subList(i + this.offset, i2 + this.offset);
  }
  
  public final Object get(int i) 
  {
    IndexChecks.checkElementIndex(i, this.length);
    return this.parentList.get(i + this.offset);
  }

  public final int size() 
  {
    return this.length;
  }
}
