/*
 * Shows a definition string read from the host activity in a text view, with a fixed fallback
 * message when that string is null.
 */
package VelbeFen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenrodex.R;
import com.fenrodex.WordMeaningActivity;

public class DefinitionFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_definition, container, false);

        TextView definition = view.findViewById(R.id.textViewD);
        // The host must be a WordMeaningActivity, or this cast throws ClassCastException; the
        // field is read only when the view is created.
        String definitionString = ((WordMeaningActivity) getActivity()).enDefinition;
        definition.setText(definitionString);
        // A null text leaves the view empty until the fallback below replaces it.
        if (definitionString == null)
        {
            definition.setText("No definition faund");
        }
        return view;
    }
}
