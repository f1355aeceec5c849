package m.utils;

import java.util.ArrayList;

/**
 * Ordered list with a cursor: First() and Next() walk it, each returning null past the end.
 */
public class MList extends ArrayList<Object>
{
    private static final long serialVersionUID = 5170216880527960254L;

    // - Fields ==============================================================================================================
    private int cursor = 0;

    // - Methods =============================================================================================================
    public void Add(Object o)
    {
        add(o);
    }

    public int Count()
    {
        return size();
    }

    public Object First()
    {
        cursor = 0;
        return Next();
    }

    public Object Next()
    {
        if(cursor >= size())
        {
            return null;
        }
        return get(cursor++);
    }
}
